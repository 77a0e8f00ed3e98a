-- A small network for the network analysis example: nodes 1..5 and six directed links.
CREATE TABLE NET_NODE$ (NODE_ID NUMBER, COST NUMBER, PARTITION_ID NUMBER);
CREATE TABLE NET_LINK$ (LINK_ID NUMBER, START_NODE_ID NUMBER, END_NODE_ID NUMBER, COST NUMBER, LINK_LEVEL NUMBER);
INSERT INTO NET_NODE$ VALUES (1, 0, 0), (2, 0, 0), (3, 0, 0), (4, 0, 0), (5, 0, 0);
INSERT INTO NET_LINK$ VALUES (12, 1, 2, 1, 1), (23, 2, 3, 1, 1), (13, 1, 3, 5, 1), (34, 3, 4, 1, 1), (45, 4, 5, 1, 1), (25, 2, 5, 10, 1);
