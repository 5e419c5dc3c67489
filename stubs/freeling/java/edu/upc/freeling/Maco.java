/* Stand-in for FreeLing's Java API (a JNI binding that no registry serves): plain rules, see stubs/freeling. */
package edu.upc.freeling;


import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;

/**
 * Morphological analysis from the dictionary file (lines "form lemma tag [lemma tag]..."); words
 * that it lacks are numbers (Z), adverbs in -mente (RG), infinitives (VMN0000) or common nouns.
 */
public class Maco {
	private HashMap<String, String[]> diccionario = new HashMap<String, String[]>();

	public Maco(MacoOptions op) {
		try {
			for (String linea : Files.readAllLines(Paths.get(op.diccionario), StandardCharsets.UTF_8)) {
				String[] campos = linea.trim().split("\\s+");
				if (campos.length > 2) diccionario.put(campos[0], campos);
			}
		} catch (IOException e) {
			throw new RuntimeException("FreeLing stand-in: no dictionary " + op.diccionario, e);
		}
	}

	public void analyze(ListSentence ls) {
		for (Sentence s : ls) {
			for (Word w : s.words) {
				String forma = w.form.toLowerCase();
				String[] entrada = diccionario.get(forma);
				if (entrada != null) {
					for (int i = 1; i + 1 < entrada.length; i += 2) w.analisis.add(new String[] { entrada[i], entrada[i + 1] });
				} else if (forma.matches("\\p{N}.*")) w.analisis.add(new String[] { forma, "Z" });
				else if (forma.endsWith("mente")) w.analisis.add(new String[] { forma, "RG" });
				else if (forma.matches(".*[aei]r")) w.analisis.add(new String[] { forma, "VMN0000" });
				else w.analisis.add(new String[] { forma, "NCCS000" });
			}
		}
	}
}
