-- Stand-in schema of the flight-operations databases socrt and socd (Oracle servers of the
-- airline, a host): the views and the table that EventApplicationImpl reads, with just the
-- columns its SQL names. The settings otherdata.socrt.url and otherdata.socd.url run it on
-- connecting (INIT=RUNSCRIPT), through the driver H2OracleDriver, which supplies the outer
-- join (+) and to_number(date - date) that H2 lacks.
-- Flight duty segments: flight number, aircraft, ports, planned and actual start, crew roster key.
CREATE TABLE IF NOT EXISTS duty_prd_seg_v (flt_num VARCHAR2(10), duty_cd VARCHAR2(10), fleet_cd VARCHAR2(10),
  tail_num VARCHAR2(10), act_port_a VARCHAR2(5), act_port_b VARCHAR2(5), str_dt_tm_gmt DATE,
  act_str_dt_tm_gmt DATE, RESCHEDULED_FLT_DT_TM DATE, series_num VARCHAR2(20), sched_nm VARCHAR2(20));
-- Aircraft by tail number, with its branch and type over the dates it was in effect.
CREATE TABLE IF NOT EXISTS sch_acf_tail (tail_nr VARCHAR2(10), branch_code VARCHAR2(10), acf_eqp_cd VARCHAR2(10),
  acf_eff_dt DATE, acf_disc_dt DATE);
-- Crew rostered on duty segments, with the rank each acts in.
CREATE TABLE IF NOT EXISTS roster_v (staff_num VARCHAR2(10), acting_rank VARCHAR2(5), series_num VARCHAR2(20),
  sched_nm VARCHAR2(20), delete_ind VARCHAR2(1));
-- Crew names.
CREATE TABLE IF NOT EXISTS crew_chn_v (staff_num VARCHAR2(10), chn_name VARCHAR2(40));
CREATE TABLE IF NOT EXISTS crew_v (staff_num VARCHAR2(10), sex VARCHAR2(1), non_crew_ind VARCHAR2(5),
  surname VARCHAR2(40));
