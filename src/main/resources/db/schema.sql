-- Glosario GALNOBEX (MariaDB, con lower_case_table_names=1: los nombres de tabla no distinguen
-- mayúsculas).

create table Terminologia (
	idTerminologia int auto_increment primary key,
	Nombre varchar(50) not null unique
);

-- Nombre con el que TerminologyDAO lee las terminologías.
create view terminology as select idTerminologia as id, Nombre as nombre from Terminologia;

create table VersionTerminologia (
	idVersionTerminologia int auto_increment primary key,
	idTerminologia int not null references Terminologia (idTerminologia),
	Version varchar(50)
);

create table VersionGlosario (
	idVersionGlosario int auto_increment primary key,
	Nombre varchar(100),
	Fecha date
);

create table VersionGlosarioVersionTerminologia (
	idVersionGlosario int not null,
	idVersionTerminologia int not null,
	primary key (idVersionGlosario, idVersionTerminologia)
);

-- Tipo de término (PT preferido, SY sinónimo...) y su orden para elegir la forma canónica.
create table orden (
	tipo varchar(10) primary key,
	orden int not null
);

create table Concepto (
	idConcepto int auto_increment primary key,
	IdVersionTerminologia int not null,
	Codigo varchar(50) not null,
	Descripcion varchar(255) not null,
	Terminologia varchar(50) not null,
	Tipo varchar(10) not null,
	cui varchar(20),
	index (Codigo)
);

-- Tipos semánticos de cada concepto (cui) y grupos semánticos de cada tipo.
create table tipossem (
	cui varchar(20) not null,
	tipo varchar(10) not null,
	primary key (cui, tipo)
);

create table grupossem (
	codigogrupo varchar(10) not null,
	codigotipo varchar(10) not null,
	primary key (codigogrupo, codigotipo)
);

-- Palabras clave: arquetipo sin ".adl", campo y restricción que asignan.
create table palabrasclave (
	codigo varchar(20) not null,
	descripcion varchar(255) not null,
	arquetipo varchar(100) not null,
	campo varchar(20) not null default '',
	restriccion varchar(100) not null default ''
);

create table arquetipo (
	idArquetipo int auto_increment primary key,
	nombre varchar(100) not null unique
);

create table VersionArquetipo (
	idVersionArquetipo int auto_increment primary key,
	idArquetipo int not null,
	Fichero varchar(150) not null,
	Fuente varchar(50),
	Comentarios varchar(255),
	Nombre varchar(100),
	unique (idArquetipo, Fichero)
);

create table VersionGlosarioVersionArquetipo (
	idVersionGlosario int not null,
	idVersionArquetipo int not null,
	primary key (idVersionGlosario, idVersionArquetipo)
);

create table VersionArquetipoConcepto (
	idVersionArquetipo int not null,
	termino varchar(255),
	campoArquetipo varchar(20),
	codigoConcepto varchar(50) not null,
	zona varchar(30),
	idVersionGlosario int,
	Nombre varchar(100)
);

-- La versión de arquetipo toma el nombre de su arquetipo, y cada enlace con un concepto la versión
-- de glosario y el nombre de su versión de arquetipo.
create trigger VersionArquetipoNombre before insert on VersionArquetipo for each row
	set new.Nombre = (select nombre from arquetipo where idArquetipo = new.idArquetipo);

create trigger VersionArquetipoConceptoVersion before insert on VersionArquetipoConcepto for each row
	set new.idVersionGlosario = (select max(idVersionGlosario) from VersionGlosarioVersionArquetipo where idVersionArquetipo = new.idVersionArquetipo),
		new.Nombre = (select Nombre from VersionArquetipo where idVersionArquetipo = new.idVersionArquetipo);
