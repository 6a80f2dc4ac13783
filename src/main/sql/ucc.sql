CREATE DATABASE IF NOT EXISTS ucc; USE ucc;
-- The game server's data (datasource ucc: DS, DS_UC, DS_UCC, application.DS).
-- Loading this file again drops and recreates every table.
ALTER DATABASE ucc CHARACTER SET utf8mb4 COLLATE utf8mb4_general_ci;
SET default_storage_engine=InnoDB;

-- Players
DROP TABLE IF EXISTS `user`;
CREATE TABLE `user` (
  id INT AUTO_INCREMENT PRIMARY KEY,
  nic VARCHAR(50) DEFAULT '', name VARCHAR(255) DEFAULT '', password VARCHAR(100) DEFAULT '',
  email VARCHAR(150) DEFAULT '', server INT DEFAULT 0, race INT DEFAULT 0, gtid INT NULL,
  adminflag INT DEFAULT 0, activeflag INT DEFAULT 1, confirmflag INT DEFAULT 0, musicflag INT DEFAULT 0,
  fedid INT NULL, fedtag INT NULL DEFAULT 0, fedvote INT NULL, fedjoin DATETIME NULL,
  annex INT NULL, annexhelp INT DEFAULT 0, honor DOUBLE DEFAULT 0, giveflag INT DEFAULT 0,
  credit DOUBLE DEFAULT 0, food DOUBLE DEFAULT 0, ore DOUBLE DEFAULT 0,
  rawmaterial DOUBLE DEFAULT 0, good DOUBLE DEFAULT 0,
  c_credit DOUBLE DEFAULT 0, c_food DOUBLE DEFAULT 0, c_ore DOUBLE DEFAULT 0,
  c_rawmaterial DOUBLE DEFAULT 0, c_good DOUBLE DEFAULT 0,
  c_g1 DOUBLE DEFAULT 0, c_g2 DOUBLE DEFAULT 0, c_g3 DOUBLE DEFAULT 0,
  c_g4 DOUBLE DEFAULT 0, c_g5 DOUBLE DEFAULT 0, c_g6 DOUBLE DEFAULT 0,
  tick DATETIME NULL, serverspeed INT NULL, power DOUBLE DEFAULT 0, pop DOUBLE DEFAULT 0, pop2 DOUBLE DEFAULT 0,
  planetcount DOUBLE DEFAULT 0, colonycount INT DEFAULT 0, planetlost INT DEFAULT 0,
  protection DATETIME NULL DEFAULT CURRENT_TIMESTAMP, shipupdate INT DEFAULT 0, explore INT DEFAULT 0,
  empirelvl INT DEFAULT 1, menulvl INT DEFAULT 0, click INT DEFAULT 0,
  lastaccess DATETIME NULL, lastcookie BIGINT DEFAULT 0, lastcookie2 BIGINT DEFAULT 0, lastip BIGINT DEFAULT 0,
  LastAttackID INT DEFAULT 0, LastAttackDateTime DATETIME NULL, pm_add VARCHAR(1000) DEFAULT '', pm_ban VARCHAR(1000) DEFAULT '',
  s_battlewin BIGINT DEFAULT 0, s_battlelose BIGINT DEFAULT 0, s_planetwin BIGINT DEFAULT 0,
  s_planetlose BIGINT DEFAULT 0, s_planetfind BIGINT DEFAULT 0, s_planetdes BIGINT DEFAULT 0,
  s_planetcount BIGINT DEFAULT 0, s_planetcountd DATETIME NULL, s_outpost DOUBLE DEFAULT 0, s_outpost2 DOUBLE DEFAULT 0,
  r_1 INT DEFAULT 0, r_2 INT DEFAULT 0, r_3 INT DEFAULT 0, r_4 INT DEFAULT 0, r_5 INT DEFAULT 0,
  r_research TEXT DEFAULT '', r_researched TEXT NULL, r_ship TEXT DEFAULT '',
  r_project TEXT DEFAULT '', resid INT NULL DEFAULT 0, resstart DOUBLE NULL DEFAULT 0, resreq DOUBLE NULL DEFAULT 0,
  reslevel INT NULL DEFAULT 0, restreeid INT NULL, restreeturn INT NULL,
  m_mission INT DEFAULT 0, m_act INT DEFAULT 0, m_mission2 INT DEFAULT 0, m_act2 INT DEFAULT 0,
  m_finishflag INT DEFAULT 0, m_scrollflag INT DEFAULT 0,
  p_type INT NULL, p_expire DATETIME NULL, p_signup DATETIME NULL, p_startempire DATETIME NULL,
  p_referral VARCHAR(50) NULL, p_referralnic VARCHAR(50) NULL, p_partner INT NULL, p_introducer INT NULL, p_introducerflag INT NULL,
  p_lang INT NULL, p_region INT NULL, p_country INT NULL, p_timezone INT NULL,
  RT_Paids DOUBLE DEFAULT 0, TB_Paids DOUBLE DEFAULT 0, `Payment-Blacklist` INT DEFAULT 0,
  KEY nic (nic, server), KEY fedid (fedid), KEY annex (annex)
);
-- The archive the old-account login copies from has the same columns.
DROP TABLE IF EXISTS user_old; CREATE TABLE user_old LIKE `user`;

DROP TABLE IF EXISTS user_good;
CREATE TABLE user_good (
  id INT PRIMARY KEY, server INT DEFAULT 0,
  g1 DOUBLE DEFAULT 0, g2 DOUBLE DEFAULT 0, g3 DOUBLE DEFAULT 0, g4 DOUBLE DEFAULT 0,
  g5 DOUBLE DEFAULT 0, g6 DOUBLE DEFAULT 0, g7 DOUBLE DEFAULT 0, g8 DOUBLE DEFAULT 0,
  g9 DOUBLE DEFAULT 0, g10 DOUBLE DEFAULT 0, g11 DOUBLE DEFAULT 0, g12 DOUBLE DEFAULT 0,
  g13 DOUBLE DEFAULT 0, g14 DOUBLE DEFAULT 0, g15 DOUBLE DEFAULT 0, g16 DOUBLE DEFAULT 0,
  g17 DOUBLE DEFAULT 0, g18 DOUBLE DEFAULT 0, g19 DOUBLE DEFAULT 0, g20 DOUBLE DEFAULT 0,
  g21 DOUBLE DEFAULT 0, g22 DOUBLE DEFAULT 0, g23 DOUBLE DEFAULT 0, g24 DOUBLE DEFAULT 0,
  g25 DOUBLE DEFAULT 0, g26 DOUBLE DEFAULT 0, g27 DOUBLE DEFAULT 0, g28 DOUBLE DEFAULT 0,
  g29 DOUBLE DEFAULT 0, g30 DOUBLE DEFAULT 0, g31 DOUBLE DEFAULT 0, g32 DOUBLE DEFAULT 0,
  g33 DOUBLE DEFAULT 0, g34 DOUBLE DEFAULT 0, g35 DOUBLE DEFAULT 0, g36 DOUBLE DEFAULT 0,
  g37 DOUBLE DEFAULT 0, g38 DOUBLE DEFAULT 0, g39 DOUBLE DEFAULT 0, g40 DOUBLE DEFAULT 0,
  g41 DOUBLE DEFAULT 0, g42 DOUBLE DEFAULT 0, g43 DOUBLE DEFAULT 0, g44 DOUBLE DEFAULT 0,
  g45 DOUBLE DEFAULT 0, g46 DOUBLE DEFAULT 0, g47 DOUBLE DEFAULT 0, g48 DOUBLE DEFAULT 0,
  g49 DOUBLE DEFAULT 0, g50 DOUBLE DEFAULT 0, g51 DOUBLE DEFAULT 0, g52 DOUBLE DEFAULT 0,
  g53 DOUBLE DEFAULT 0, g54 DOUBLE DEFAULT 0, g55 DOUBLE DEFAULT 0, g56 DOUBLE DEFAULT 0,
  g57 DOUBLE DEFAULT 0, g58 DOUBLE DEFAULT 0, g59 DOUBLE DEFAULT 0, g60 DOUBLE DEFAULT 0,
  g61 DOUBLE DEFAULT 0, g62 DOUBLE DEFAULT 0, g63 DOUBLE DEFAULT 0, g64 DOUBLE DEFAULT 0,
  g65 DOUBLE DEFAULT 0, g66 DOUBLE DEFAULT 0, g67 DOUBLE DEFAULT 0, g68 DOUBLE DEFAULT 0,
  g69 DOUBLE DEFAULT 0, g70 DOUBLE DEFAULT 0, e47 INT DEFAULT 0, e55 INT DEFAULT 0
);
-- id is the player's id: INSERT ... ON DUPLICATE KEY UPDATE relies on this key.
DROP TABLE IF EXISTS user_online;
CREATE TABLE user_online (
  id INT PRIMARY KEY, cluster INT DEFAULT 0, cftoken BIGINT DEFAULT 0, lastaccess DATETIME NULL,
  password2 BIGINT DEFAULT 0, nic VARCHAR(50) DEFAULT '', server INT DEFAULT 0,
  tasklog TEXT DEFAULT '', task2 VARCHAR(100) DEFAULT '', KEY cftoken (cluster, cftoken)
);
DROP TABLE IF EXISTS user_pm;
CREATE TABLE user_pm (
  id INT AUTO_INCREMENT PRIMARY KEY, userfrom INT DEFAULT 0, userto INT DEFAULT 0, datetime DATETIME NULL,
  name VARCHAR(255) DEFAULT '', detail TEXT, newflag INT DEFAULT 1, replyflag INT DEFAULT 0, KEY userto (userto)
);
-- rowid numbers the log; id is the reported message (null for admin actions).
DROP TABLE IF EXISTS user_pm_abuse;
CREATE TABLE user_pm_abuse (
  rowid INT AUTO_INCREMENT PRIMARY KEY, id INT NULL, userfrom INT DEFAULT 0, userto INT DEFAULT 0,
  datetime DATETIME NULL, name VARCHAR(255) DEFAULT '', name2 VARCHAR(255) DEFAULT '',
  admin VARCHAR(50) DEFAULT '', aflag INT NULL, KEY id (id)
);
DROP TABLE IF EXISTS user_donate;
CREATE TABLE user_donate (
  id INT AUTO_INCREMENT PRIMARY KEY, belongto INT DEFAULT 0, datetime DATETIME NULL, name VARCHAR(255) DEFAULT '',
  amount1 DOUBLE DEFAULT 0, amount2 DOUBLE DEFAULT 0, donate DOUBLE DEFAULT 0, KEY belongto (belongto)
);
DROP TABLE IF EXISTS user_donate2;
CREATE TABLE user_donate2 (id INT PRIMARY KEY, admin VARCHAR(50) DEFAULT '', notes VARCHAR(255) DEFAULT '');
DROP TABLE IF EXISTS user_validate;
CREATE TABLE user_validate (
  userid INT DEFAULT 0, email VARCHAR(150) DEFAULT '', code BIGINT DEFAULT 0,
  datetime DATETIME NULL, datetime2 DATETIME NULL, KEY userid (userid)
);
DROP TABLE IF EXISTS user_serverspeed;
CREATE TABLE user_serverspeed (id INT AUTO_INCREMENT PRIMARY KEY, userid INT DEFAULT 0, datetime DATETIME NULL, KEY userid (userid));
DROP TABLE IF EXISTS user_win;
CREATE TABLE user_win (
  id INT AUTO_INCREMENT PRIMARY KEY, userid INT DEFAULT 0, nic VARCHAR(50) DEFAULT '', server INT DEFAULT 0,
  race INT DEFAULT 0, fedid INT NULL, fedname VARCHAR(100) DEFAULT '', fedmember TEXT,
  datestart DATETIME NULL, dateend DATETIME NULL, rating INT NULL, comment VARCHAR(1000) DEFAULT ''
);
DROP TABLE IF EXISTS user_guide;
CREATE TABLE user_guide (id INT PRIMARY KEY, guideflag INT DEFAULT 0, adminflag INT DEFAULT 0);
DROP TABLE IF EXISTS user_adminflag;
CREATE TABLE user_adminflag (id INT PRIMARY KEY, adminflag INT DEFAULT 0);
DROP TABLE IF EXISTS user_shipo;
CREATE TABLE user_shipo (userid INT DEFAULT 0, helpflag INT DEFAULT 0, annex INT NULL);
DROP TABLE IF EXISTS userai;
CREATE TABLE userai (
  id INT PRIMARY KEY, server INT DEFAULT 0, power DOUBLE DEFAULT 0, planetcount DOUBLE DEFAULT 0,
  nextupdate DATETIME NULL, lastupdate DATETIME NULL
);
DROP TABLE IF EXISTS stat_user;
CREATE TABLE stat_user (
  id INT PRIMARY KEY, nic VARCHAR(50) DEFAULT '', email VARCHAR(150) DEFAULT '', server INT DEFAULT 0,
  race INT DEFAULT 0, confirmflag INT DEFAULT 0, confirmdate DATETIME NULL, p_signup DATETIME NULL,
  country VARCHAR(10) DEFAULT '', uflag INT DEFAULT 0
);
DROP TABLE IF EXISTS shop_cart;
CREATE TABLE shop_cart (userid INT DEFAULT 0, datetime DATETIME NULL, productid INT DEFAULT 0, amount DOUBLE DEFAULT 0);

-- Colonies, fleets, events and charts: templates for the tables split per player digit and server (below)
DROP TABLE IF EXISTS col;
CREATE TABLE col (
  id INT AUTO_INCREMENT PRIMARY KEY, userid INT DEFAULT 0, name VARCHAR(50) DEFAULT '', type INT DEFAULT 0,
  class INT DEFAULT 0, planet DOUBLE DEFAULT 0, pop DOUBLE DEFAULT 0, loyalty DOUBLE DEFAULT 0,
  housing DOUBLE DEFAULT 0, commercial DOUBLE DEFAULT 0, industry DOUBLE DEFAULT 0,
  agriculture DOUBLE DEFAULT 0, mining DOUBLE DEFAULT 0, goodid INT DEFAULT 0,
  d_block DOUBLE DEFAULT 0, d_rating DOUBLE DEFAULT 0, land DOUBLE DEFAULT 0, ore DOUBLE DEFAULT 0,
  shipyard INT DEFAULT 0, sat INT DEFAULT 0, power DOUBLE DEFAULT 0, planetlost INT DEFAULT 0,
  protection DATETIME NULL, lastdp DATETIME NULL, datetime DATETIME NULL, KEY userid (userid)
);
DROP TABLE IF EXISTS ship_user;
CREATE TABLE ship_user (
  id INT AUTO_INCREMENT PRIMARY KEY, userid INT DEFAULT 0, col INT DEFAULT 0, type INT DEFAULT 0,
  amount DOUBLE DEFAULT 0, power DOUBLE DEFAULT 0, KEY userid (userid), KEY col (col)
);
DROP TABLE IF EXISTS ship_usero;
CREATE TABLE ship_usero (
  id INT AUTO_INCREMENT PRIMARY KEY, userid INT DEFAULT 0, type INT DEFAULT 0, amount DOUBLE DEFAULT 0,
  power DOUBLE DEFAULT 0, annex INT NULL, fed INT NULL, KEY userid (userid)
);
DROP TABLE IF EXISTS events;
CREATE TABLE events (
  id INT AUTO_INCREMENT PRIMARY KEY, userid INT DEFAULT 0, datetime DATETIME NULL, type INT DEFAULT 0,
  name TEXT, KEY userid (userid)
);
DROP TABLE IF EXISTS event_attack;
CREATE TABLE event_attack (
  id INT AUTO_INCREMENT PRIMARY KEY, datetime DATETIME NULL, source INT DEFAULT 0, sourcenic VARCHAR(50) DEFAULT '',
  sourcepower DOUBLE DEFAULT 0, target INT DEFAULT 0, targetnic VARCHAR(50) DEFAULT '',
  targetpower DOUBLE DEFAULT 0, targetpower2 DOUBLE DEFAULT 0, attacktype INT DEFAULT 0,
  winflag INT DEFAULT 0, attackflag INT DEFAULT 0, winplanet DOUBLE DEFAULT 0,
  actype INT DEFAULT 0, acname VARCHAR(50) DEFAULT '', dctype INT DEFAULT 0, dcname VARCHAR(50) DEFAULT '',
  -- the battle report: attacking stacks a1..a6, defending stacks d1..d10 (d<n>r: reinforcement), reinforcing players r1..r4
  a1type INT NULL, a1shiplost DOUBLE DEFAULT 0, a1shipleft DOUBLE DEFAULT 0, a2type INT NULL, a2shiplost DOUBLE DEFAULT 0,
  a2shipleft DOUBLE DEFAULT 0, a3type INT NULL, a3shiplost DOUBLE DEFAULT 0, a3shipleft DOUBLE DEFAULT 0, a4type INT NULL,
  a4shiplost DOUBLE DEFAULT 0, a4shipleft DOUBLE DEFAULT 0, a5type INT NULL, a5shiplost DOUBLE DEFAULT 0, a5shipleft DOUBLE DEFAULT 0,
  a6type INT NULL, a6shiplost DOUBLE DEFAULT 0, a6shipleft DOUBLE DEFAULT 0,
  d1type INT NULL, d1r INT DEFAULT 0, d1shiplost DOUBLE DEFAULT 0, d1shipleft DOUBLE DEFAULT 0, d2type INT NULL, d2r INT DEFAULT 0,
  d2shiplost DOUBLE DEFAULT 0, d2shipleft DOUBLE DEFAULT 0, d3type INT NULL, d3r INT DEFAULT 0, d3shiplost DOUBLE DEFAULT 0, d3shipleft
  DOUBLE DEFAULT 0, d4type INT NULL, d4r INT DEFAULT 0, d4shiplost DOUBLE DEFAULT 0, d4shipleft DOUBLE DEFAULT 0, d5type INT NULL,
  d5r INT DEFAULT 0, d5shiplost DOUBLE DEFAULT 0, d5shipleft DOUBLE DEFAULT 0, d6type INT NULL, d6r INT DEFAULT 0, d6shiplost DOUBLE
  DEFAULT 0, d6shipleft DOUBLE DEFAULT 0, d7type INT NULL, d7r INT DEFAULT 0, d7shiplost DOUBLE DEFAULT 0, d7shipleft DOUBLE DEFAULT 0,
  d8type INT NULL, d8r INT DEFAULT 0, d8shiplost DOUBLE DEFAULT 0, d8shipleft DOUBLE DEFAULT 0, d9type INT NULL, d9r INT DEFAULT 0,
  d9shiplost DOUBLE DEFAULT 0, d9shipleft DOUBLE DEFAULT 0, d10type INT NULL, d10r INT DEFAULT 0, d10shiplost DOUBLE DEFAULT 0,
  d10shipleft DOUBLE DEFAULT 0,
  r1 INT DEFAULT 0, r2 INT DEFAULT 0, r3 INT DEFAULT 0, r4 INT DEFAULT 0,
  KEY source (source), KEY target (target), KEY datetime (datetime)
);
DROP TABLE IF EXISTS user_chart;
CREATE TABLE user_chart (
  id INT AUTO_INCREMENT PRIMARY KEY, userid INT DEFAULT 0, datetime DATETIME NULL, planet DOUBLE DEFAULT 0, KEY userid (userid)
);
DROP TABLE IF EXISTS event;
CREATE TABLE event (id INT AUTO_INCREMENT PRIMARY KEY, userid INT DEFAULT 0, datetime DATETIME NULL, name TEXT);
DROP TABLE IF EXISTS eventp;
CREATE TABLE eventp (id INT AUTO_INCREMENT PRIMARY KEY, server INT DEFAULT 0, datetime DATETIME NULL, name TEXT);
DROP TABLE IF EXISTS eventp_log;
CREATE TABLE eventp_log (id INT AUTO_INCREMENT PRIMARY KEY, belongto INT DEFAULT 0, datetime DATETIME NULL, admin VARCHAR(50) DEFAULT '', notes TEXT);

DROP TABLE IF EXISTS staff;
CREATE TABLE staff (
  id INT AUTO_INCREMENT PRIMARY KEY, userid INT DEFAULT 0, colid INT NULL, name VARCHAR(50) DEFAULT '',
  lvl DOUBLE DEFAULT 0, exp DOUBLE DEFAULT 0, skill DOUBLE DEFAULT 0,
  skill1 INT DEFAULT 0, skill1lvl DOUBLE DEFAULT 0, skill2 INT NULL, skill2lvl DOUBLE DEFAULT 0,
  skill3 INT NULL, skill3lvl DOUBLE DEFAULT 0, skill4 INT NULL, skill4lvl DOUBLE DEFAULT 0,
  KEY userid (userid)
);
DROP TABLE IF EXISTS project_user;
CREATE TABLE project_user (
  id INT AUTO_INCREMENT PRIMARY KEY, userid INT DEFAULT 0, project INT DEFAULT 0, credit DOUBLE DEFAULT 0,
  turn DOUBLE DEFAULT 0, activate DATETIME NULL, finishflag INT DEFAULT 0, var1 DOUBLE DEFAULT 0,
  InstantUsed INT DEFAULT 0, KEY userid (userid)
);
DROP TABLE IF EXISTS trade_good_user;
CREATE TABLE trade_good_user (
  id INT AUTO_INCREMENT PRIMARY KEY, server INT DEFAULT 0, userid INT DEFAULT 0, type INT DEFAULT 0,
  goodid INT DEFAULT 0, amount DOUBLE DEFAULT 0, price DOUBLE DEFAULT 0, expire DATETIME NULL
);
DROP TABLE IF EXISTS log_annex;
CREATE TABLE log_annex (id INT AUTO_INCREMENT PRIMARY KEY, userfrom INT DEFAULT 0, userto INT DEFAULT 0, datetime DATETIME NULL);

-- Federations
DROP TABLE IF EXISTS fed;
CREATE TABLE fed (
  id INT AUTO_INCREMENT PRIMARY KEY, name VARCHAR(50) DEFAULT '', server INT DEFAULT 0,
  leader INT DEFAULT 0, leader2 INT NULL, leader3 INT NULL, fedtag INT NULL DEFAULT 0, faction INT NULL,
  shortdetail VARCHAR(255) DEFAULT '', detail TEXT, detail2 TEXT, webpage TEXT,
  ally VARCHAR(1000) DEFAULT '', war VARCHAR(1000) DEFAULT '', lastnamechange DATETIME NULL,
  t_member INT DEFAULT 0, t_power DOUBLE DEFAULT 0, t_planet DOUBLE DEFAULT 0,
  a_power DOUBLE DEFAULT 0, a_planet DOUBLE DEFAULT 0, a_lastaccess DOUBLE DEFAULT 0,
  a_llastaccess DOUBLE DEFAULT 0, a_signup DOUBLE DEFAULT 0, a_outpost DOUBLE DEFAULT 0
);
DROP TABLE IF EXISTS fed_apply;
CREATE TABLE fed_apply (id INT AUTO_INCREMENT PRIMARY KEY, fedid INT DEFAULT 0, userid INT DEFAULT 0, datetime DATETIME NULL);
DROP TABLE IF EXISTS fed_log;
CREATE TABLE fed_log (id INT AUTO_INCREMENT PRIMARY KEY, fedid INT DEFAULT 0, userid INT DEFAULT 0, datetime DATETIME NULL);
DROP TABLE IF EXISTS fed_forum;
CREATE TABLE fed_forum (id INT AUTO_INCREMENT PRIMARY KEY, fid INT DEFAULT 0, userid INT DEFAULT 0, datetime DATETIME NULL, name TEXT);
DROP TABLE IF EXISTS fed_ad;
CREATE TABLE fed_ad (id INT AUTO_INCREMENT PRIMARY KEY, userid INT DEFAULT 0, datetime DATETIME NULL, detail VARCHAR(255) DEFAULT '');
DROP TABLE IF EXISTS fed_adminlog;
CREATE TABLE fed_adminlog (id INT AUTO_INCREMENT PRIMARY KEY, belongto INT DEFAULT 0, datetime DATETIME NULL, admin VARCHAR(50) DEFAULT '', notes TEXT);

-- Help center (he: help, hef: forum; *_old the archive, *2 the replies, *_s the sticky list)
DROP TABLE IF EXISTS he;
CREATE TABLE he (
  id INT AUTO_INCREMENT PRIMARY KEY, nshort VARCHAR(255) DEFAULT '', nlong TEXT, usernic VARCHAR(50) DEFAULT '',
  userid INT DEFAULT 0, datetime DATETIME NULL, lastpost DATETIME NULL, lastuserid INT NULL,
  lastusernic VARCHAR(50) DEFAULT '', type INT DEFAULT 0, publicflag INT DEFAULT 0,
  paidflag INT DEFAULT 0, emailflag INT DEFAULT 0, closeflag INT NULL,
  apost INT NULL, auserid INT NULL, ausernic VARCHAR(50) NULL, atime INT NULL
);
DROP TABLE IF EXISTS he_old; CREATE TABLE he_old LIKE he;
DROP TABLE IF EXISTS hef; CREATE TABLE hef LIKE he;
DROP TABLE IF EXISTS hef_old; CREATE TABLE hef_old LIKE he;
DROP TABLE IF EXISTS he2;
CREATE TABLE he2 (
  id INT AUTO_INCREMENT PRIMARY KEY, belongto INT DEFAULT 0, nlong TEXT, usernic VARCHAR(50) DEFAULT '',
  userid INT DEFAULT 0, datetime DATETIME NULL, KEY belongto (belongto)
);
DROP TABLE IF EXISTS he2_old; CREATE TABLE he2_old LIKE he2;
DROP TABLE IF EXISTS hef2; CREATE TABLE hef2 LIKE he2;
DROP TABLE IF EXISTS hef2_old; CREATE TABLE hef2_old LIKE he2;
DROP TABLE IF EXISTS he_s; CREATE TABLE he_s (id INT PRIMARY KEY, nic VARCHAR(50) DEFAULT '');
DROP TABLE IF EXISTS hef_s; CREATE TABLE hef_s LIKE he_s;
DROP TABLE IF EXISTS he_type;
CREATE TABLE he_type (
  id INT PRIMARY KEY, name VARCHAR(100) DEFAULT '', short VARCHAR(50) DEFAULT '', detail TEXT,
  access INT DEFAULT 0, publicflag INT DEFAULT 0, emailflag INT DEFAULT 0, orderby INT DEFAULT 0
);
DROP TABLE IF EXISTS poll1;
CREATE TABLE poll1 (
  id INT AUTO_INCREMENT PRIMARY KEY, name VARCHAR(255) DEFAULT '', detail TEXT,
  q1 VARCHAR(255) DEFAULT '', q2 VARCHAR(255) DEFAULT '', q3 VARCHAR(255) DEFAULT '',
  q4 VARCHAR(255) DEFAULT '', q5 VARCHAR(255) DEFAULT '', a1 INT DEFAULT 0, a2 INT DEFAULT 0,
  a3 INT DEFAULT 0, a4 INT DEFAULT 0, a5 INT DEFAULT 0, datestart DATETIME NULL, dateend DATETIME NULL
);
DROP TABLE IF EXISTS poll2;
CREATE TABLE poll2 (
  id INT AUTO_INCREMENT PRIMARY KEY, pollid INT DEFAULT 0, userid INT DEFAULT 0, nic VARCHAR(50) DEFAULT '',
  vote INT DEFAULT 0, notes VARCHAR(255) NULL
);

-- Server state and admin logs
DROP TABLE IF EXISTS cluster;
CREATE TABLE cluster (
  id INT PRIMARY KEY, name VARCHAR(100) DEFAULT '', cap INT NULL, url VARCHAR(255) NULL, detail TEXT,
  country VARCHAR(50) DEFAULT '', region VARCHAR(50) DEFAULT '', redirat INT DEFAULT 0,
  redirtoflag INT DEFAULT 0, redirfromflag INT DEFAULT 0, allowlogin INT DEFAULT 1,
  lastupdate1 DATETIME NULL, lastupdate2 DATETIME NULL
);
DROP TABLE IF EXISTS cluster_cache;
CREATE TABLE cluster_cache (id INT PRIMARY KEY, datetime DATETIME NULL, list1 TEXT, list2 TEXT);
DROP TABLE IF EXISTS stat_server;
CREATE TABLE stat_server (id INT AUTO_INCREMENT PRIMARY KEY, datetime DATETIME NULL, server VARCHAR(10) DEFAULT '', cluster INT DEFAULT 0);
DROP TABLE IF EXISTS log_admin;
CREATE TABLE log_admin (id INT AUTO_INCREMENT PRIMARY KEY, type INT DEFAULT 0, datetime DATETIME NULL, admin VARCHAR(50) DEFAULT '');

-- Reference data the loaders put into the application scope
DROP TABLE IF EXISTS race;
CREATE TABLE race (
  id INT PRIMARY KEY, name VARCHAR(50) DEFAULT '', orderby INT DEFAULT 0, selectflag INT DEFAULT 0,
  difficulty INT DEFAULT 0, reqpaid INT DEFAULT 0, reqact INT DEFAULT 0, reqmission INT DEFAULT 0,
  detail1 TEXT, enslaveflag INT DEFAULT 0, missionflag INT DEFAULT 0, maxcolony INT DEFAULT 0,
  allowexplore INT DEFAULT 0, tax DOUBLE DEFAULT 0, startplanet DOUBLE DEFAULT 0,
  startcredit DOUBLE DEFAULT 0, startfood DOUBLE DEFAULT 0, agriculture DOUBLE DEFAULT 0,
  commercial DOUBLE DEFAULT 0, industry DOUBLE DEFAULT 0, good DOUBLE DEFAULT 0,
  maintenance DOUBLE DEFAULT 0, mineral DOUBLE DEFAULT 0, plunder DOUBLE DEFAULT 0, ts DATETIME NULL
);
DROP TABLE IF EXISTS good;
CREATE TABLE good (
  id INT PRIMARY KEY, name VARCHAR(100) DEFAULT '', type INT DEFAULT 0, hard INT DEFAULT 0, detail TEXT,
  dowhat VARCHAR(255) DEFAULT '', offensiveflag INT DEFAULT 0,
  g1 INT DEFAULT 0, g2 INT DEFAULT 0, g3 INT DEFAULT 0, g4 INT DEFAULT 0, g5 INT DEFAULT 0
);
DROP TABLE IF EXISTS planet_type;
CREATE TABLE planet_type (
  id INT PRIMARY KEY, name VARCHAR(100) DEFAULT '', `desc` TEXT, lvl VARCHAR(10) DEFAULT '', lvlraw INT DEFAULT 0,
  specialflag INT DEFAULT 0, pop DOUBLE DEFAULT 0, tax DOUBLE DEFAULT 0, commercial DOUBLE DEFAULT 0,
  agriculture DOUBLE DEFAULT 0, industry DOUBLE DEFAULT 0, mining DOUBLE DEFAULT 0,
  explore DOUBLE DEFAULT 0, d_block DOUBLE DEFAULT 0, digrate DOUBLE DEFAULT 0, pic VARCHAR(100) DEFAULT '',
  landmin DOUBLE DEFAULT 0, landmax DOUBLE DEFAULT 0, oremin DOUBLE DEFAULT 0, oremax DOUBLE DEFAULT 0,
  ts DATETIME NULL
);
DROP TABLE IF EXISTS ship_class;
CREATE TABLE ship_class (id INT PRIMARY KEY, name VARCHAR(100) DEFAULT '');
DROP TABLE IF EXISTS ship_type;
CREATE TABLE ship_type (
  id INT PRIMARY KEY, name VARCHAR(100) DEFAULT '', race INT DEFAULT 0, class INT DEFAULT 0,
  orderby INT DEFAULT 0, payaccount INT DEFAULT 0, `range` DOUBLE DEFAULT 0,
  weapon DOUBLE DEFAULT 0, weapon1 DOUBLE DEFAULT 0, weapon2 DOUBLE DEFAULT 0,
  weapon3 DOUBLE DEFAULT 0, weapon4 DOUBLE DEFAULT 0, shield1 DOUBLE DEFAULT 0,
  shield2 DOUBLE DEFAULT 0, shield3 DOUBLE DEFAULT 0, shield4 DOUBLE DEFAULT 0,
  hull DOUBLE DEFAULT 0, scanner DOUBLE DEFAULT 0, power DOUBLE DEFAULT 0, upkeep DOUBLE DEFAULT 0,
  cost DOUBLE DEFAULT 0, reqturn DOUBLE DEFAULT 0, treeid INT DEFAULT 0, returnfire INT DEFAULT 0,
  longrange INT DEFAULT 0, afire DOUBLE DEFAULT 0, dfire DOUBLE DEFAULT 0, capture DOUBLE DEFAULT 0,
  g1 DOUBLE DEFAULT 0, g2 DOUBLE DEFAULT 0, g3 DOUBLE DEFAULT 0, g4 DOUBLE DEFAULT 0,
  g5 DOUBLE DEFAULT 0, g6 DOUBLE DEFAULT 0, pic INT DEFAULT 0, detail TEXT
);
DROP TABLE IF EXISTS ship_typelog;
CREATE TABLE ship_typelog (id INT AUTO_INCREMENT PRIMARY KEY, belongto INT DEFAULT 0, datetime DATETIME NULL, admin VARCHAR(50) DEFAULT '', notes TEXT);
DROP TABLE IF EXISTS res_tree_type;
CREATE TABLE res_tree_type (id INT PRIMARY KEY, name VARCHAR(100) DEFAULT '');
DROP TABLE IF EXISTS restree;
CREATE TABLE restree (
  id INT PRIMARY KEY, name VARCHAR(100) DEFAULT '', type INT DEFAULT 0, detail TEXT, reqturn DOUBLE DEFAULT 0,
  shipid INT DEFAULT 0, req1 INT DEFAULT 0, req2 INT DEFAULT 0, req3 INT DEFAULT 0,
  r1 INT DEFAULT 0, r2 INT DEFAULT 0, r3 INT DEFAULT 0, r4 INT DEFAULT 0,
  r5 INT DEFAULT 0, r6 INT DEFAULT 0
);
DROP TABLE IF EXISTS restreelog;
CREATE TABLE restreelog (id INT AUTO_INCREMENT PRIMARY KEY, belongto INT DEFAULT 0, datetime DATETIME NULL, admin VARCHAR(50) DEFAULT '', notes TEXT);
DROP TABLE IF EXISTS project;
CREATE TABLE project (
  id INT PRIMARY KEY, name VARCHAR(100) DEFAULT '', orderby INT DEFAULT 0, type INT DEFAULT 0,
  detail TEXT, credit DOUBLE DEFAULT 0, turn DOUBLE DEFAULT 0, activate DOUBLE DEFAULT 0,
  reqres INT DEFAULT 0, reqlevel INT DEFAULT 0, reqproject INT DEFAULT 0,
  instantuse INT DEFAULT 0, exploreflag INT DEFAULT 0
);
DROP TABLE IF EXISTS project_log;
CREATE TABLE project_log (id INT AUTO_INCREMENT PRIMARY KEY, belongto INT DEFAULT 0, datetime DATETIME NULL, admin VARCHAR(50) DEFAULT '', notes TEXT);
DROP TABLE IF EXISTS mission;
CREATE TABLE mission (
  id INT PRIMARY KEY, name VARCHAR(255) DEFAULT '', race INT DEFAULT 0, act INT DEFAULT 0, lvl INT DEFAULT 0,
  missionjs TEXT, missionreq TEXT, missionfinish TEXT, req1 INT DEFAULT 0, req2 INT DEFAULT 0, req3 VARCHAR(255) DEFAULT '',
  reqvar VARCHAR(255) DEFAULT '', reward1 INT DEFAULT 0, reward2 INT DEFAULT 0, reward2b BIGINT DEFAULT 0,
  reward3 INT DEFAULT 0, reward4 INT DEFAULT 0, reward4b BIGINT DEFAULT 0, lastmission INT DEFAULT 0,
  optionflag INT DEFAULT 0, musicfile VARCHAR(255) DEFAULT '', musicfile2 VARCHAR(255) DEFAULT '',
  lastadmin VARCHAR(50) DEFAULT '', lastdatetime DATETIME NULL
);
DROP TABLE IF EXISTS mission_req;
CREATE TABLE mission_req (id INT PRIMARY KEY, type INT DEFAULT 0, name VARCHAR(255) DEFAULT '', reqvar VARCHAR(255) DEFAULT '', missiontext TEXT);
DROP TABLE IF EXISTS mission_reward;
CREATE TABLE mission_reward (id INT PRIMARY KEY, type INT DEFAULT 0, name VARCHAR(255) DEFAULT '', reqvar VARCHAR(255) DEFAULT '');
DROP TABLE IF EXISTS mission_uw;
CREATE TABLE mission_uw (id INT PRIMARY KEY, name VARCHAR(255) DEFAULT '', detail TEXT, req INT DEFAULT 0, useflag INT DEFAULT 0);
DROP TABLE IF EXISTS shop_donate;
CREATE TABLE shop_donate (
  id INT PRIMARY KEY, name VARCHAR(255) DEFAULT '', nameshort VARCHAR(100) DEFAULT '', cat VARCHAR(20) DEFAULT '',
  detail TEXT, cost DOUBLE DEFAULT 0, giveproject INT DEFAULT 0, giveartifact INT DEFAULT 0,
  giveartifact2 INT DEFAULT 0
);
DROP TABLE IF EXISTS staff_name1; CREATE TABLE staff_name1 (id INT PRIMARY KEY, name VARCHAR(50) DEFAULT '');
DROP TABLE IF EXISTS staff_name2; CREATE TABLE staff_name2 LIKE staff_name1;
DROP TABLE IF EXISTS staff_skill;
CREATE TABLE staff_skill (id INT PRIMARY KEY, name VARCHAR(100) DEFAULT '', detail TEXT, type INT DEFAULT 0);
DROP TABLE IF EXISTS lang;
CREATE TABLE lang (
  id INT PRIMARY KEY, name VARCHAR(50) DEFAULT '', code VARCHAR(10) DEFAULT '',
  bcode VARCHAR(20) DEFAULT '', bcode2 VARCHAR(20) DEFAULT ''
);
DROP TABLE IF EXISTS langt1;
CREATE TABLE langt1 (id INT PRIMARY KEY, belongto VARCHAR(100) DEFAULT '', name VARCHAR(255) NULL, l1 TEXT);
DROP TABLE IF EXISTS langt2;
CREATE TABLE langt2 (id INT PRIMARY KEY, belongto VARCHAR(100) DEFAULT '', name VARCHAR(255) NULL, l1short VARCHAR(255) DEFAULT '', l1 TEXT);
DROP TABLE IF EXISTS wiki_left;
CREATE TABLE wiki_left (id INT PRIMARY KEY, notes TEXT);
DROP TABLE IF EXISTS wiki_left2;
CREATE TABLE wiki_left2 (belongto INT DEFAULT 0, lang INT DEFAULT 0, nlong TEXT);

-- Tables split per player digit d (right(userid,1)) and server s: col{d}{s}, ship_user{d}{s}, events{d}{s},
-- user_chart{d}{s} for d=0..9, s=0..2; ship_usero{s} for s=0..2; event_attack{s} for s=0..3 (the loader reads 0..3).
DROP TABLE IF EXISTS col00,col10,col20,col30,col40,col50,col60,col70,col80,col90,col01,col11,col21,col31,col41,col51,col61,col71,col81,col91,col02,col12,col22,col32,col42,col52,col62,col72,col82,col92;
CREATE TABLE col00 LIKE col; CREATE TABLE col10 LIKE col; CREATE TABLE col20 LIKE col; CREATE TABLE col30 LIKE col; CREATE TABLE col40 LIKE col;
CREATE TABLE col50 LIKE col; CREATE TABLE col60 LIKE col; CREATE TABLE col70 LIKE col; CREATE TABLE col80 LIKE col; CREATE TABLE col90 LIKE col;
CREATE TABLE col01 LIKE col; CREATE TABLE col11 LIKE col; CREATE TABLE col21 LIKE col; CREATE TABLE col31 LIKE col; CREATE TABLE col41 LIKE col;
CREATE TABLE col51 LIKE col; CREATE TABLE col61 LIKE col; CREATE TABLE col71 LIKE col; CREATE TABLE col81 LIKE col; CREATE TABLE col91 LIKE col;
CREATE TABLE col02 LIKE col; CREATE TABLE col12 LIKE col; CREATE TABLE col22 LIKE col; CREATE TABLE col32 LIKE col; CREATE TABLE col42 LIKE col;
CREATE TABLE col52 LIKE col; CREATE TABLE col62 LIKE col; CREATE TABLE col72 LIKE col; CREATE TABLE col82 LIKE col; CREATE TABLE col92 LIKE col;
DROP TABLE IF EXISTS ship_user00,ship_user10,ship_user20,ship_user30,ship_user40,ship_user50,ship_user60,ship_user70,ship_user80,ship_user90,ship_user01,ship_user11,ship_user21,ship_user31,ship_user41,ship_user51,ship_user61,ship_user71,ship_user81,ship_user91,ship_user02,ship_user12,ship_user22,ship_user32,ship_user42,ship_user52,ship_user62,ship_user72,ship_user82,ship_user92;
CREATE TABLE ship_user00 LIKE ship_user; CREATE TABLE ship_user10 LIKE ship_user; CREATE TABLE ship_user20 LIKE ship_user; CREATE TABLE ship_user30 LIKE ship_user; CREATE TABLE ship_user40 LIKE ship_user;
CREATE TABLE ship_user50 LIKE ship_user; CREATE TABLE ship_user60 LIKE ship_user; CREATE TABLE ship_user70 LIKE ship_user; CREATE TABLE ship_user80 LIKE ship_user; CREATE TABLE ship_user90 LIKE ship_user;
CREATE TABLE ship_user01 LIKE ship_user; CREATE TABLE ship_user11 LIKE ship_user; CREATE TABLE ship_user21 LIKE ship_user; CREATE TABLE ship_user31 LIKE ship_user; CREATE TABLE ship_user41 LIKE ship_user;
CREATE TABLE ship_user51 LIKE ship_user; CREATE TABLE ship_user61 LIKE ship_user; CREATE TABLE ship_user71 LIKE ship_user; CREATE TABLE ship_user81 LIKE ship_user; CREATE TABLE ship_user91 LIKE ship_user;
CREATE TABLE ship_user02 LIKE ship_user; CREATE TABLE ship_user12 LIKE ship_user; CREATE TABLE ship_user22 LIKE ship_user; CREATE TABLE ship_user32 LIKE ship_user; CREATE TABLE ship_user42 LIKE ship_user;
CREATE TABLE ship_user52 LIKE ship_user; CREATE TABLE ship_user62 LIKE ship_user; CREATE TABLE ship_user72 LIKE ship_user; CREATE TABLE ship_user82 LIKE ship_user; CREATE TABLE ship_user92 LIKE ship_user;
-- server 3: s_hourly_honor and s_hourly_empirelvl also clean ship_user{d}3 (against col{d}3)
DROP TABLE IF EXISTS col03,col13,col23,col33,col43,col53,col63,col73,col83,col93,ship_user03,ship_user13,ship_user23,ship_user33,ship_user43,ship_user53,ship_user63,ship_user73,ship_user83,ship_user93;
CREATE TABLE col03 LIKE col; CREATE TABLE col13 LIKE col; CREATE TABLE col23 LIKE col; CREATE TABLE col33 LIKE col; CREATE TABLE col43 LIKE col; CREATE TABLE col53 LIKE col; CREATE TABLE col63 LIKE col; CREATE TABLE col73 LIKE col; CREATE TABLE col83 LIKE col; CREATE TABLE col93 LIKE col;
CREATE TABLE ship_user03 LIKE ship_user; CREATE TABLE ship_user13 LIKE ship_user; CREATE TABLE ship_user23 LIKE ship_user; CREATE TABLE ship_user33 LIKE ship_user; CREATE TABLE ship_user43 LIKE ship_user; CREATE TABLE ship_user53 LIKE ship_user; CREATE TABLE ship_user63 LIKE ship_user; CREATE TABLE ship_user73 LIKE ship_user; CREATE TABLE ship_user83 LIKE ship_user; CREATE TABLE ship_user93 LIKE ship_user;
DROP TABLE IF EXISTS events00,events10,events20,events30,events40,events50,events60,events70,events80,events90,events01,events11,events21,events31,events41,events51,events61,events71,events81,events91,events02,events12,events22,events32,events42,events52,events62,events72,events82,events92;
CREATE TABLE events00 LIKE events; CREATE TABLE events10 LIKE events; CREATE TABLE events20 LIKE events; CREATE TABLE events30 LIKE events; CREATE TABLE events40 LIKE events;
CREATE TABLE events50 LIKE events; CREATE TABLE events60 LIKE events; CREATE TABLE events70 LIKE events; CREATE TABLE events80 LIKE events; CREATE TABLE events90 LIKE events;
CREATE TABLE events01 LIKE events; CREATE TABLE events11 LIKE events; CREATE TABLE events21 LIKE events; CREATE TABLE events31 LIKE events; CREATE TABLE events41 LIKE events;
CREATE TABLE events51 LIKE events; CREATE TABLE events61 LIKE events; CREATE TABLE events71 LIKE events; CREATE TABLE events81 LIKE events; CREATE TABLE events91 LIKE events;
CREATE TABLE events02 LIKE events; CREATE TABLE events12 LIKE events; CREATE TABLE events22 LIKE events; CREATE TABLE events32 LIKE events; CREATE TABLE events42 LIKE events;
CREATE TABLE events52 LIKE events; CREATE TABLE events62 LIKE events; CREATE TABLE events72 LIKE events; CREATE TABLE events82 LIKE events; CREATE TABLE events92 LIKE events;
DROP TABLE IF EXISTS user_chart00,user_chart10,user_chart20,user_chart30,user_chart40,user_chart50,user_chart60,user_chart70,user_chart80,user_chart90,user_chart01,user_chart11,user_chart21,user_chart31,user_chart41,user_chart51,user_chart61,user_chart71,user_chart81,user_chart91,user_chart02,user_chart12,user_chart22,user_chart32,user_chart42,user_chart52,user_chart62,user_chart72,user_chart82,user_chart92;
CREATE TABLE user_chart00 LIKE user_chart; CREATE TABLE user_chart10 LIKE user_chart; CREATE TABLE user_chart20 LIKE user_chart; CREATE TABLE user_chart30 LIKE user_chart; CREATE TABLE user_chart40 LIKE user_chart;
CREATE TABLE user_chart50 LIKE user_chart; CREATE TABLE user_chart60 LIKE user_chart; CREATE TABLE user_chart70 LIKE user_chart; CREATE TABLE user_chart80 LIKE user_chart; CREATE TABLE user_chart90 LIKE user_chart;
CREATE TABLE user_chart01 LIKE user_chart; CREATE TABLE user_chart11 LIKE user_chart; CREATE TABLE user_chart21 LIKE user_chart; CREATE TABLE user_chart31 LIKE user_chart; CREATE TABLE user_chart41 LIKE user_chart;
CREATE TABLE user_chart51 LIKE user_chart; CREATE TABLE user_chart61 LIKE user_chart; CREATE TABLE user_chart71 LIKE user_chart; CREATE TABLE user_chart81 LIKE user_chart; CREATE TABLE user_chart91 LIKE user_chart;
CREATE TABLE user_chart02 LIKE user_chart; CREATE TABLE user_chart12 LIKE user_chart; CREATE TABLE user_chart22 LIKE user_chart; CREATE TABLE user_chart32 LIKE user_chart; CREATE TABLE user_chart42 LIKE user_chart;
CREATE TABLE user_chart52 LIKE user_chart; CREATE TABLE user_chart62 LIKE user_chart; CREATE TABLE user_chart72 LIKE user_chart; CREATE TABLE user_chart82 LIKE user_chart; CREATE TABLE user_chart92 LIKE user_chart;
DROP TABLE IF EXISTS ship_usero0,ship_usero1,ship_usero2,event_attack0,event_attack1,event_attack2,event_attack3;
CREATE TABLE ship_usero0 LIKE ship_usero; CREATE TABLE ship_usero1 LIKE ship_usero; CREATE TABLE ship_usero2 LIKE ship_usero;
CREATE TABLE event_attack0 LIKE event_attack; CREATE TABLE event_attack1 LIKE event_attack;
CREATE TABLE event_attack2 LIKE event_attack; CREATE TABLE event_attack3 LIKE event_attack;
