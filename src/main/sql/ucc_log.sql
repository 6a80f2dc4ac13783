CREATE DATABASE IF NOT EXISTS ucc_log; USE ucc_log;
-- The game's log database (datasource DS & "_log", session.game & "c_log"): hits, usage, referrals, logins.
-- Loading this file again drops and recreates every table.
ALTER DATABASE ucc_log CHARACTER SET utf8mb4 COLLATE utf8mb4_general_ci;
SET default_storage_engine=InnoDB;

DROP TABLE IF EXISTS hit;
CREATE TABLE hit (id INT AUTO_INCREMENT PRIMARY KEY, datetime DATETIME NULL, amount BIGINT DEFAULT 0, server INT DEFAULT 0, KEY datetime (datetime, server));
DROP TABLE IF EXISTS stat_usage;
CREATE TABLE stat_usage (
  id INT AUTO_INCREMENT PRIMARY KEY, userid INT DEFAULT 0, usefrom DATETIME NULL, useto DATETIME NULL,
  duration INT DEFAULT 0, server INT DEFAULT 0, KEY userid (userid)
);
DROP TABLE IF EXISTS stat_login;
CREATE TABLE stat_login (
  id INT AUTO_INCREMENT PRIMARY KEY, userid INT DEFAULT 0, server INT DEFAULT 0, cftoken BIGINT DEFAULT 0,
  datetime DATETIME NULL, ip BIGINT DEFAULT 0, KEY userid (userid)
);
DROP TABLE IF EXISTS stat_referral;
CREATE TABLE stat_referral (
  id INT AUTO_INCREMENT PRIMARY KEY, userid INT DEFAULT 0, cftoken BIGINT DEFAULT 0, datetime DATETIME NULL,
  urlfrom VARCHAR(255) DEFAULT '', urlfromid INT DEFAULT 0, confirmflag INT DEFAULT 0,
  day7 INT DEFAULT 0, day14 INT DEFAULT 0, KEY cftoken (cftoken)
);
DROP TABLE IF EXISTS stat_referral2; CREATE TABLE stat_referral2 LIKE stat_referral;
DROP TABLE IF EXISTS stat_agent;
CREATE TABLE stat_agent (id INT AUTO_INCREMENT PRIMARY KEY, userid INT DEFAULT 0, datetime DATETIME NULL, agent VARCHAR(255) DEFAULT '');
