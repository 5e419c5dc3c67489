-- Datos iniciales del glosario: SNOMED CT en español (SCTSPA) y la terminología local.
insert into Terminologia (idTerminologia, Nombre) values (1, 'SCTSPA'), (2, 'LOCAL');
insert into VersionTerminologia (idVersionTerminologia, idTerminologia, Version) values (1, 1, '2024-04-30'), (2, 2, '1.0');
insert into VersionGlosario (idVersionGlosario, Nombre, Fecha) values (1, 'Glosario GALNOBEX 1', '2026-12-01');
insert into VersionGlosarioVersionTerminologia values (1, 1), (1, 2);

insert into orden values ('PT', 1), ('SY', 2), ('OF', 3);

insert into Concepto (IdVersionTerminologia, Codigo, Descripcion, Terminologia, Tipo, cui) values
	(1, '386661006', 'fiebre (hallazgo)', 'SCTSPA', 'PT', 'C0015967'),
	(1, '386661006', 'pirexia', 'SCTSPA', 'SY', 'C0015967'),
	(1, '49727002', 'tos (hallazgo)', 'SCTSPA', 'PT', 'C0010200'),
	(1, '422400008', 'vómitos (trastorno)', 'SCTSPA', 'PT', 'C0042963'),
	(1, '422400008', 'emesis', 'SCTSPA', 'SY', 'C0042963'),
	(1, '102499006', 'buen estado general (hallazgo)', 'SCTSPA', 'PT', 'C0424576'),
	(1, '102499006', 'estado general', 'SCTSPA', 'SY', 'C0424576'),
	(1, '386725007', 'temperatura corporal (entidad observable)', 'SCTSPA', 'PT', 'C0005903'),
	(1, '386725007', 'temperatura', 'SCTSPA', 'SY', 'C0005903'),
	(1, '405737000', 'faringitis (trastorno)', 'SCTSPA', 'PT', 'C0031350'),
	(1, '363746003', 'faringitis aguda (trastorno)', 'SCTSPA', 'PT', 'C0001344'),
	(1, '387517004', 'paracetamol (sustancia)', 'SCTSPA', 'PT', 'C0000970'),
	(1, '387517004', 'acetaminofén', 'SCTSPA', 'SY', 'C0000970'),
	(1, '71854001', 'faringe (estructura corporal)', 'SCTSPA', 'PT', 'C0031354'),
	(2, 'G', 'información general', 'LOCAL', 'PT', 'L0000001');

insert into tipossem values
	('C0015967', 'T184'), ('C0010200', 'T184'), ('C0042963', 'T184'), ('C0424576', 'T033'),
	('C0005903', 'T201'), ('C0031350', 'T047'), ('C0001344', 'T047'), ('C0000970', 'T121'),
	('C0031354', 'T023'), ('L0000001', 'T170');

insert into grupossem values
	('DISO', 'T047'), ('DISO', 'T184'), ('DISO', 'T033'), ('PHYS', 'T201'), ('CHEM', 'T121'),
	('ANAT', 'T023'), ('CONC', 'T170');

-- Filas consecutivas (por código) con distinto arquetipo, campo o restricción.
insert into palabrasclave (codigo, descripcion, arquetipo, campo, restriccion) values
	('CLAV001', 'antecedentes personales', 'CEN-EN13606-ENTRY.Generico.v1', 'at0001', 'antecedentes'),
	('CLAV002', 'alergia', 'CEN-EN13606-ENTRY.Generico.v1', 'at0001', 'alergia'),
	('CLAV003', 'pauta', 'CEN-EN13606-ENTRY.Medicacion.v1', 'at0002', '');
