-- Reference data that no application creates. MERGE ... KEY(id) lets a second start neither fail
-- nor duplicate the rows.
-- Document types: 1 safety contribution, 2 BBS, 4 electronic publication, 5 regulation.
MERGE INTO document_type_t (id) KEY(id) VALUES (1);
MERGE INTO document_type_t (id) KEY(id) VALUES (2);
MERGE INTO document_type_t (id) KEY(id) VALUES (4);
MERGE INTO document_type_t (id) KEY(id) VALUES (5);
