-- Reference data that no application creates. MERGE ... KEY(id) lets a second start neither fail
-- nor duplicate the rows.
-- Document types: 1 safety contribution, 2 BBS, 4 electronic publication, 5 regulation.
MERGE INTO document_type_t (id) KEY(id) VALUES (1);
MERGE INTO document_type_t (id) KEY(id) VALUES (2);
MERGE INTO document_type_t (id) KEY(id) VALUES (4);
MERGE INTO document_type_t (id) KEY(id) VALUES (5);
-- Event levels, by code; the searches take the code 0 for all levels, so no level has it.
MERGE INTO rep_level_t (level_cd, level_name) KEY(level_cd) VALUES ('1', 'Accident');
MERGE INTO rep_level_t (level_cd, level_name) KEY(level_cd) VALUES ('2', 'Serious incident');
MERGE INTO rep_level_t (level_cd, level_name) KEY(level_cd) VALUES ('3', 'Incident');
MERGE INTO rep_level_t (level_cd, level_name) KEY(level_cd) VALUES ('4', 'Occurrence');
-- Types of events and reports: a top type is its own parent; risk-reason types have type_tp 'R'.
MERGE INTO report_type_t (id, describ, parent_id, type_tp) KEY(id) VALUES (1, 'Flight operations', '1', NULL);
MERGE INTO report_type_t (id, describ, parent_id, type_tp) KEY(id) VALUES (2, 'Runway incursion', '1', NULL);
MERGE INTO report_type_t (id, describ, parent_id, type_tp) KEY(id) VALUES (3, 'Bird strike', '1', NULL);
MERGE INTO report_type_t (id, describ, parent_id, type_tp) KEY(id) VALUES (4, 'Maintenance', '4', NULL);
MERGE INTO report_type_t (id, describ, parent_id, type_tp) KEY(id) VALUES (5, 'Component failure', '4', NULL);
MERGE INTO report_type_t (id, describ, parent_id, type_tp) KEY(id) VALUES (6, 'Human factors', '6', 'R');
MERGE INTO report_type_t (id, describ, parent_id, type_tp) KEY(id) VALUES (7, 'Equipment', '7', 'R');
MERGE INTO report_type_t (id, describ, parent_id, type_tp) KEY(id) VALUES (8, 'Environment', '8', 'R');
-- Flight phases; the application adds phases too, so the ids it generates go on after the highest.
MERGE INTO phase_type_t (id, describ) KEY(id) VALUES (1, 'Ground');
MERGE INTO phase_type_t (id, describ) KEY(id) VALUES (2, 'Take-off');
MERGE INTO phase_type_t (id, describ) KEY(id) VALUES (3, 'Climb');
MERGE INTO phase_type_t (id, describ) KEY(id) VALUES (4, 'Cruise');
MERGE INTO phase_type_t (id, describ) KEY(id) VALUES (5, 'Descent');
MERGE INTO phase_type_t (id, describ) KEY(id) VALUES (6, 'Approach');
MERGE INTO phase_type_t (id, describ) KEY(id) VALUES (7, 'Landing');
ALTER TABLE phase_type_t ALTER COLUMN id RESTART WITH (SELECT MAX(id) + 1 FROM phase_type_t);
-- Aircraft types, by code.
MERGE INTO aircraft_type_t (id, aircraft_tp_cd) KEY(id) VALUES (1, 'A320');
MERGE INTO aircraft_type_t (id, aircraft_tp_cd) KEY(id) VALUES (2, 'A330');
MERGE INTO aircraft_type_t (id, aircraft_tp_cd) KEY(id) VALUES (3, 'B737');
MERGE INTO aircraft_type_t (id, aircraft_tp_cd) KEY(id) VALUES (4, 'B777');
-- Risk sources that investigation reports weigh.
MERGE INTO risk_source_t (id, describ) KEY(id) VALUES (1, 'People');
MERGE INTO risk_source_t (id, describ) KEY(id) VALUES (2, 'Aircraft and equipment');
MERGE INTO risk_source_t (id, describ) KEY(id) VALUES (3, 'Environment');
MERGE INTO risk_source_t (id, describ) KEY(id) VALUES (4, 'Management');
