CREATE DATABASE IF NOT EXISTS gcc; USE gcc;
-- The shared database (datasource gcc: DS_GCC, DS_GC, DS_DO): accounts, chat, coupons, admin logins.
-- Loading this file again drops and recreates every table.
ALTER DATABASE gcc CHARACTER SET utf8mb4 COLLATE utf8mb4_general_ci;
SET default_storage_engine=InnoDB;

-- Shared accounts (joined by name from the game database as gcc.usergt); d_<game> marks the games the account plays.
DROP TABLE IF EXISTS usergt;
CREATE TABLE usergt (
  id INT AUTO_INCREMENT PRIMARY KEY, name VARCHAR(100) DEFAULT '', email VARCHAR(150) DEFAULT '',
  password VARCHAR(100) DEFAULT '', activeflag INT DEFAULT 1, confirmflag INT DEFAULT 0,
  p_signup DATETIME NULL, p_country INT NULL, d_gc INT NULL, d_uc INT NULL, d_uc2 INT NULL, d_ea INT NULL, d_do INT NULL,
  KEY email (email)
);
DROP TABLE IF EXISTS account;
CREATE TABLE account (
  id INT AUTO_INCREMENT PRIMARY KEY, datetime DATETIME NULL, type INT DEFAULT 0, purchase VARCHAR(1000) DEFAULT '',
  amount DOUBLE DEFAULT 0, name VARCHAR(100) DEFAULT '', username VARCHAR(100) DEFAULT '',
  userid INT DEFAULT 0, usergame VARCHAR(10) DEFAULT '', paid INT DEFAULT 0, partnerid INT NULL
);
DROP TABLE IF EXISTS ecoupon;
CREATE TABLE ecoupon (
  number BIGINT PRIMARY KEY, pin VARCHAR(50) DEFAULT '', type INT DEFAULT 0, duration INT DEFAULT 0,
  dateuse DATETIME NULL, dateexpire DATETIME NULL, game VARCHAR(10) DEFAULT '', userid INT DEFAULT 0,
  notes VARCHAR(255) DEFAULT '', accountid INT DEFAULT 0
);
DROP TABLE IF EXISTS email;
CREATE TABLE email (email VARCHAR(150) NOT NULL PRIMARY KEY, removeflag INT DEFAULT 0);
DROP TABLE IF EXISTS email_ban;
CREATE TABLE email_ban (id INT AUTO_INCREMENT PRIMARY KEY, email VARCHAR(150) DEFAULT '');
DROP TABLE IF EXISTS log_ipban;
CREATE TABLE log_ipban (id INT AUTO_INCREMENT PRIMARY KEY, ip VARCHAR(50) DEFAULT '');

-- Chat shared by the games
DROP TABLE IF EXISTS chat;
CREATE TABLE chat (
  id INT AUTO_INCREMENT PRIMARY KEY, chan INT DEFAULT 0, name VARCHAR(50) DEFAULT '',
  game VARCHAR(10) DEFAULT '', server INT DEFAULT 0, post TEXT
);
DROP TABLE IF EXISTS chat_abuse;
CREATE TABLE chat_abuse (
  id INT AUTO_INCREMENT PRIMARY KEY, chan INT DEFAULT 0, name VARCHAR(50) DEFAULT '', game VARCHAR(10) DEFAULT '',
  server INT DEFAULT 0, post TEXT, complain VARCHAR(255) DEFAULT '', userid INT DEFAULT 0,
  usergame VARCHAR(10) DEFAULT '', datetime DATETIME NULL, readflag INT DEFAULT 0
);

-- Admin logins
DROP TABLE IF EXISTS admin;
CREATE TABLE admin (
  id INT AUTO_INCREMENT PRIMARY KEY, nic VARCHAR(50) DEFAULT '', password VARCHAR(100) DEFAULT '',
  name VARCHAR(100) DEFAULT '', email VARCHAR(150) DEFAULT '', activeflag INT DEFAULT 1,
  partnerid INT DEFAULT 0, publishercode VARCHAR(50) DEFAULT '', lastaccess DATETIME NULL,
  gcadminflag INT DEFAULT 0, ucadminflag INT DEFAULT 0, uc2adminflag INT DEFAULT 0,
  eaadminflag INT DEFAULT 0, doadminflag INT DEFAULT 0, gc_betaadminflag INT DEFAULT 0,
  uc_betaadminflag INT DEFAULT 0, gcmflag INT DEFAULT 0, ucmflag INT DEFAULT 0,
  uc2mflag INT DEFAULT 0, eamflag INT DEFAULT 0, domflag INT DEFAULT 0
);
DROP TABLE IF EXISTS admin_log;
CREATE TABLE admin_log (id INT AUTO_INCREMENT PRIMARY KEY, belongto INT DEFAULT 0, datetime DATETIME NULL, admin VARCHAR(50) DEFAULT '', notes TEXT);
DROP TABLE IF EXISTS stat_loginadmin;
CREATE TABLE stat_loginadmin (id INT AUTO_INCREMENT PRIMARY KEY, admin VARCHAR(50) DEFAULT '', datetime DATETIME NULL, ip VARCHAR(50) DEFAULT '');
DROP TABLE IF EXISTS log_admin;
CREATE TABLE log_admin (id INT AUTO_INCREMENT PRIMARY KEY, type INT DEFAULT 0, datetime DATETIME NULL, admin VARCHAR(50) DEFAULT '');
-- The admin discussion board (prilenex/forum/): topics (belongto 0) and their replies
DROP TABLE IF EXISTS forum_admin;
CREATE TABLE forum_admin (
  id INT AUTO_INCREMENT PRIMARY KEY, belongto INT DEFAULT 0, name VARCHAR(100) DEFAULT '', detail TEXT,
  admin VARCHAR(50) DEFAULT '', datetime DATETIME NULL, lastpost DATETIME NULL
);

-- Reference data
DROP TABLE IF EXISTS cluster_cache;
CREATE TABLE cluster_cache (id INT PRIMARY KEY, datetime DATETIME NULL, list1 TEXT, list2 TEXT);
DROP TABLE IF EXISTS race;
CREATE TABLE race (
  id INT PRIMARY KEY, name VARCHAR(50) DEFAULT '', orderby INT DEFAULT 0, selectflag INT DEFAULT 0, difficulty INT DEFAULT 0,
  reqpaid INT DEFAULT 0, reqact INT DEFAULT 0, reqmission INT DEFAULT 0
);
DROP TABLE IF EXISTS shop_product;
CREATE TABLE shop_product (
  id INT PRIMARY KEY, name VARCHAR(255) DEFAULT '', nameshort VARCHAR(100) DEFAULT '', detail TEXT,
  price DOUBLE DEFAULT 0, point DOUBLE DEFAULT 0
);
DROP TABLE IF EXISTS geo_country;
CREATE TABLE geo_country (
  id INT PRIMARY KEY, name VARCHAR(100) DEFAULT '', countrycode VARCHAR(10) DEFAULT '',
  region INT DEFAULT 0, countrytime DOUBLE DEFAULT 0, orderby INT DEFAULT 0
);
DROP TABLE IF EXISTS geo_region;
CREATE TABLE geo_region (id INT PRIMARY KEY, name VARCHAR(100) DEFAULT '');
DROP TABLE IF EXISTS geo_ipcountry;
CREATE TABLE geo_ipcountry (ipfrom BIGINT DEFAULT 0, ipto BIGINT DEFAULT 0, country VARCHAR(10) DEFAULT '', KEY ipfrom (ipfrom));
DROP TABLE IF EXISTS geo_ipcountry_raw; CREATE TABLE geo_ipcountry_raw LIKE geo_ipcountry;

-- Marketing reports: no page writes them, the admin report only lists them.
DROP TABLE IF EXISTS stat_report;
CREATE TABLE stat_report (
  id INT AUTO_INCREMENT PRIMARY KEY, datetime DATETIME NULL,
  signup_aw DOUBLE, signup_ea DOUBLE, signup_gc DOUBLE, signup_uc DOUBLE, signup_uc2 DOUBLE, gin_aw DOUBLE, gin_ea DOUBLE, gin_gc DOUBLE,
  gin_uc DOUBLE, gsignup_aw DOUBLE, gsignup_ea DOUBLE, gsignup_gc DOUBLE, gsignup_uc DOUBLE, hit_aw DOUBLE, hit_ea DOUBLE, hit_gc DOUBLE,
  hit_uc DOUBLE, usage_aw DOUBLE, usage_ea DOUBLE, usage_gc DOUBLE, usage_uc DOUBLE, active_aw DOUBLE, active_ea DOUBLE, active_gc DOUBLE,
  active_uc DOUBLE, active_uc2 DOUBLE, pay_aw DOUBLE, pay_ea DOUBLE, pay_gc DOUBLE, pay_uc DOUBLE, total_aw DOUBLE, total_ea DOUBLE, total_gc
  DOUBLE, total_uc DOUBLE, total_uc2 DOUBLE, cratio1_gc DOUBLE, cratio2_gc DOUBLE, cratio3_gc DOUBLE, cratio4_gc DOUBLE, cratio5_gc DOUBLE,
  cratio6_gc DOUBLE, cratio1_uc DOUBLE, cratio2_uc DOUBLE, cratio3_uc DOUBLE, cratio4_uc DOUBLE, cratio5_uc DOUBLE, cratio6_uc DOUBLE,
  active0_gc DOUBLE, active1_gc DOUBLE, active2_gc DOUBLE, active3_gc DOUBLE, active4_gc DOUBLE, active0_uc DOUBLE, active1_uc DOUBLE,
  active2_uc DOUBLE, total0_gc DOUBLE, total1_gc DOUBLE, total2_gc DOUBLE, total3_gc DOUBLE, total4_gc DOUBLE, total0_uc DOUBLE, total1_uc
  DOUBLE, total2_uc DOUBLE, pay0_gc DOUBLE, pay1_gc DOUBLE, pay2_gc DOUBLE, pay3_gc DOUBLE, pay4_gc DOUBLE, pay0_uc DOUBLE, pay1_uc DOUBLE,
  pay2_uc DOUBLE, login_gc DOUBLE, login_uc DOUBLE, login0_gc DOUBLE, login1_gc DOUBLE, login2_gc DOUBLE, login3_gc DOUBLE, login4_gc DOUBLE,
  login0_uc DOUBLE, login1_uc DOUBLE, login2_uc DOUBLE, cratio10_gc DOUBLE, cratio11_gc DOUBLE, cratio12_gc DOUBLE, cratio13_gc DOUBLE,
  cratio14_gc DOUBLE, cratio20_gc DOUBLE, cratio21_gc DOUBLE, cratio22_gc DOUBLE, cratio23_gc DOUBLE, cratio24_gc DOUBLE, cratio30_gc DOUBLE,
  cratio31_gc DOUBLE, cratio32_gc DOUBLE, cratio33_gc DOUBLE, cratio34_gc DOUBLE, cratio40_gc DOUBLE, cratio41_gc DOUBLE, cratio42_gc DOUBLE,
  cratio43_gc DOUBLE, cratio44_gc DOUBLE, cratio50_gc DOUBLE, cratio51_gc DOUBLE, cratio52_gc DOUBLE, cratio53_gc DOUBLE, cratio54_gc DOUBLE,
  cratio60_gc DOUBLE, cratio61_gc DOUBLE, cratio62_gc DOUBLE, cratio63_gc DOUBLE, cratio64_gc DOUBLE, cratio10_uc DOUBLE, cratio11_uc DOUBLE,
  cratio12_uc DOUBLE, cratio20_uc DOUBLE, cratio21_uc DOUBLE, cratio22_uc DOUBLE, cratio30_uc DOUBLE, cratio31_uc DOUBLE, cratio32_uc DOUBLE,
  cratio40_uc DOUBLE, cratio41_uc DOUBLE, cratio42_uc DOUBLE, cratio50_uc DOUBLE, cratio51_uc DOUBLE, cratio52_uc DOUBLE, cratio60_uc DOUBLE,
  cratio61_uc DOUBLE, cratio62_uc DOUBLE, usignup_gc DOUBLE, usignup_uc DOUBLE, vr1_gc DOUBLE, vr2_gc DOUBLE, vr3_gc DOUBLE, vr4_gc DOUBLE,
  vr5_gc DOUBLE, vr1_uc DOUBLE, vr2_uc DOUBLE, vr3_uc DOUBLE, vr4_uc DOUBLE, vr5_uc DOUBLE, vrpay1_gc DOUBLE, vrpay2_gc DOUBLE, vrpay3_gc
  DOUBLE, vrpay4_gc DOUBLE, vrpay5_gc DOUBLE, vrpay1_uc DOUBLE, vrpay2_uc DOUBLE, vrpay3_uc DOUBLE, vrpay4_uc DOUBLE, vrpay5_uc DOUBLE,
  uomax_gc DOUBLE, uomax_uc DOUBLE, uomax_ea DOUBLE, uoave_gc DOUBLE, uoave_uc DOUBLE, uoave_ea DOUBLE
);
DROP TABLE IF EXISTS stat_report2;
CREATE TABLE stat_report2 (
  id INT AUTO_INCREMENT PRIMARY KEY, datetime DATETIME NULL,
  br_total_ie5 DOUBLE, br_total_ie6 DOUBLE, br_total_ie7 DOUBLE, br_total_ff1 DOUBLE, br_total_ff15 DOUBLE, br_total_ff2 DOUBLE, br_total_sa
  DOUBLE, br_total_op DOUBLE, br_day0_ie5 DOUBLE, br_day0_ie6 DOUBLE, br_day0_ie7 DOUBLE, br_day0_ff1 DOUBLE, br_day0_ff15 DOUBLE, br_day0_ff2
  DOUBLE, br_day0_sa DOUBLE, br_day0_op DOUBLE, br_day3_ie5 DOUBLE, br_day3_ie6 DOUBLE, br_day3_ie7 DOUBLE, br_day3_ff1 DOUBLE, br_day3_ff15
  DOUBLE, br_day3_ff2 DOUBLE, br_day3_sa DOUBLE, br_day3_op DOUBLE, br_day7_ie5 DOUBLE, br_day7_ie6 DOUBLE, br_day7_ie7 DOUBLE, br_day7_ff1
  DOUBLE, br_day7_ff15 DOUBLE, br_day7_ff2 DOUBLE, br_day7_sa DOUBLE, br_day7_op DOUBLE, va1_isp DOUBLE, va1_isp_yahoo DOUBLE, va1_isp_gmail
  DOUBLE, va1_isp_hotmail DOUBLE, va1_isp_aol DOUBLE, va1_isp_msn DOUBLE, va2_isp DOUBLE, va2_isp5n_yahoo DOUBLE, va2_isp5n_gmail DOUBLE,
  va2_isp5n_hotmail DOUBLE, va2_isp5n_aol DOUBLE, va2_isp5n_msn DOUBLE, va2_isp15n_yahoo DOUBLE, va2_isp15n_gmail DOUBLE, va2_isp15n_hotmail
  DOUBLE, va2_isp15n_aol DOUBLE, va2_isp15n_msn DOUBLE, va2_isp60n_yahoo DOUBLE, va2_isp60n_gmail DOUBLE, va2_isp60n_hotmail DOUBLE,
  va2_isp60n_aol DOUBLE, va2_isp60n_msn DOUBLE, va2_isp24s_yahoo DOUBLE, va2_isp24s_gmail DOUBLE, va2_isp24s_hotmail DOUBLE, va2_isp24s_aol
  DOUBLE, va2_isp24s_msn DOUBLE, va2_isp24b_yahoo DOUBLE, va2_isp24b_gmail DOUBLE, va2_isp24b_hotmail DOUBLE, va2_isp24b_aol DOUBLE,
  va2_isp24b_msn DOUBLE, rec0 DOUBLE, rec1 DOUBLE, rec2 DOUBLE, cr_day0 DOUBLE, cr_day1 DOUBLE, cr_day3 DOUBLE, cr_day7 DOUBLE, cr_day14s
  DOUBLE, cr_day21s DOUBLE, cr_day21b DOUBLE, cr_day14b DOUBLE, lea0 DOUBLE, lea1 DOUBLE, lea2 DOUBLE, lea_cr_day0 DOUBLE, lea_cr_day1 DOUBLE,
  lea_cr_day3 DOUBLE, lea_cr_day7 DOUBLE, lea_cr_day14s DOUBLE, lea_cr_day21s DOUBLE, lea_cr_day21b DOUBLE, lea_cr_day14b DOUBLE, mi1 DOUBLE,
  mi2 DOUBLE, mi3 DOUBLE, mi4 DOUBLE, mi5 DOUBLE, mi6 DOUBLE, mi7 DOUBLE, mi8 DOUBLE, mi9 DOUBLE, mi10 DOUBLE, mi11 DOUBLE, mi12 DOUBLE, mif
  DOUBLE, do_day0 DOUBLE, do_day3 DOUBLE, do_day7 DOUBLE, do_day10 DOUBLE, do_day14 DOUBLE, do_day21 DOUBLE, win_10 DOUBLE, win_20 DOUBLE,
  win_30 DOUBLE, win_40 DOUBLE, win_50 DOUBLE, win_60s DOUBLE, win_60b DOUBLE, us0_0 DOUBLE, us0_5 DOUBLE, us0_15 DOUBLE, us0_30s DOUBLE,
  us0_30b DOUBLE, us1_0 DOUBLE, us1_5 DOUBLE, us1_15 DOUBLE, us1_30s DOUBLE, us1_30b DOUBLE, us2_0 DOUBLE, us2_5 DOUBLE, us2_15 DOUBLE,
  us2_30s DOUBLE, us2_30b DOUBLE, hc_post_cat1 DOUBLE, hc_post_cat2 DOUBLE, hc_post_cat10 DOUBLE, hc_post_cat11 DOUBLE, hc_post_cat12 DOUBLE,
  hc_post_cat3 DOUBLE, hc_post_cat20 DOUBLE, hc_post_cat21 DOUBLE, hc_post_cat22 DOUBLE, hc_post_cat90 DOUBLE, hc_post_cat91 DOUBLE,
  hc_post_cat92 DOUBLE, hc_reply_cat1 DOUBLE, hc_reply_cat2 DOUBLE, hc_reply_cat10 DOUBLE, hc_reply_cat11 DOUBLE, hc_reply_cat12 DOUBLE,
  hc_reply_cat3 DOUBLE, hc_reply_cat20 DOUBLE, hc_reply_cat21 DOUBLE, hc_reply_cat22 DOUBLE, hc_reply_cat90 DOUBLE, hc_reply_cat91 DOUBLE,
  hc_reply_cat92 DOUBLE, hc_replyga_cat1 DOUBLE, hc_replyga_cat2 DOUBLE, hc_replyga_cat10 DOUBLE, hc_replyga_cat11 DOUBLE, hc_replyga_cat12
  DOUBLE, hc_replyga_cat3 DOUBLE, hc_replyga_cat20 DOUBLE, hc_replyga_cat21 DOUBLE, hc_replyga_cat22 DOUBLE, hc_replyga_cat90 DOUBLE,
  hc_replyga_cat91 DOUBLE, hc_replyga_cat92 DOUBLE, hc_ans_cat1 DOUBLE, hc_ans_cat2 DOUBLE, hc_ans_cat10 DOUBLE, hc_ans_cat11 DOUBLE,
  hc_ans_cat12 DOUBLE, hc_ans_cat3 DOUBLE, hc_ans_cat20 DOUBLE, hc_ans_cat21 DOUBLE, hc_ans_cat22 DOUBLE, hc_ans_cat90 DOUBLE, hc_ans_cat91
  DOUBLE, hc_ans_cat92 DOUBLE, referral DOUBLE, mitmp1 DOUBLE, mitmp2 DOUBLE, mitmp3 DOUBLE, mitmp4 DOUBLE, mitmp5 DOUBLE, mitmp6 DOUBLE,
  mitmp7 DOUBLE, mitmp8 DOUBLE, mitmp9 DOUBLE, mitmp10 DOUBLE, mitmp11 DOUBLE, mitmp12 DOUBLE, mitmpf DOUBLE
);
