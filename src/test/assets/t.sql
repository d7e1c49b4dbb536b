// tabla de prueba
CREATE TABLE t (id INTEGER,
  name TEXT);

INSERT INTO t VALUES (1, 'a');
// falla: no existe la tabla
INSERT INTO x VALUES (2);
