-- T4Chart database: the nodes, then one table per T4 collector.
-- A collector's table: node_id, "Sample Time", then one column per item, named as T4 names it.

CREATE TABLE node (
  node_id INT NOT NULL PRIMARY KEY,
  node_name VARCHAR(64) NOT NULL
);

CREATE TABLE mon_syst (
  node_id INT NOT NULL,
  `Sample Time` DATETIME NOT NULL,
  `[MON.SYST]Kernel Mode` DOUBLE,
  `[MON.SYST]Exec Mode` DOUBLE,
  `[MON.SYST]User Mode` DOUBLE,
  `[MON.SYST]Idle Time` DOUBLE
);
