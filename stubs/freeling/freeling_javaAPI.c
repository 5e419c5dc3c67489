/* Stand-in for FreeLing's native JNI library: empty, so that System.loadLibrary("freeling_javaAPI")
 * succeeds; the stand-in classes in stubs/freeling/java do the work in Java. */
