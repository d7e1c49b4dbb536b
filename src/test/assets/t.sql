// tabla de prueba
CREATE TABLE a (id INTEGER,
  name TEXT);

INSERT INTO a VALUES (1, 'uno');
INSERT INTO a VALUES (2, '50%');
// falla: no existe la tabla
INSERT INTO x VALUES (2);
