import lucee.runtime.PageImpl;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;

/**
 * A page class on the Lucee runtime, declared final so nothing can subclass it. All of its shown
 * state is the key table built by initKeys.
 */
public final class s_loadsystem_cfm$cf extends PageImpl {

	/**
	 * Holds the interned keys for this page. It stays null until initKeys runs, and each call to
	 * initKeys replaces the whole array with a new one rather than adding to it.
	 */
	private Collection.Key[] keys;

	/**
     * fills the key array with the interned keys used by the compiled CFM
     */

	private final void initKeys(){
		// The position of each name in this array is the only thing that tells entries apart.
		// "SERVER_TYPE" is index 0 and "V_EN_SERVER0" is index 1. Anything that reads the array by
		// position depends on this exact order, so inserting, removing or swapping one entry
		// shifts every index after it. New names are only position-neutral when they are appended
		// at the end. The comma after the last entry is legal in a Java array initializer and adds
		// no element.
		keys=new Collection.Key[]{
    	KeyImpl.intern("SERVER_TYPE"), KeyImpl.intern("V_EN_SERVER0"), KeyImpl.intern("V_EN_SERVER1"), KeyImpl.intern("V_EN_SERVER2"), KeyImpl.intern("V_EN_SERVER3"), KeyImpl.intern("V_EN_SERVER4"), KeyImpl.intern("S_FORUM2_TABLEWIDTH"), KeyImpl.intern("S_FORUM2_TABLESMALLWIDTH"), KeyImpl.intern("S_FORUM2_DISPLAYROW"), 
    	KeyImpl.intern("S_FORUM2_LOGINPAGE"), KeyImpl.intern("S_FORUM2_MAXCHAR"), KeyImpl.intern("EMAILSERVER"), KeyImpl.intern("EMAILSERVER1"), KeyImpl.intern("EMAILSERVER2"), KeyImpl.intern("EMAILSERVER3"), KeyImpl.intern("EMAILSERVER_HOTMAIL"), KeyImpl.intern("EMAILSERVERFROM"), 
		KeyImpl.intern("EMAILSERVERFROM1"), KeyImpl.intern("EMAILSERVERFROM2"), KeyImpl.intern("EMAILSERVERFROM3"), KeyImpl.intern("EMAILSERVERFROM_HOTMAIL"), KeyImpl.intern("ONLINECHAT_1C"), KeyImpl.intern("DS"), KeyImpl.intern("CAP"), KeyImpl.intern("COUNTRY"), 
    	KeyImpl.intern("REGION"), KeyImpl.intern("REDIRAT"), KeyImpl.intern("REDIRTOFLAG"), KeyImpl.intern("REDIRFROMFLAG"), KeyImpl.intern("EA_CLUSTER_LIST"), KeyImpl.intern("APPLICATIONNAME"), KeyImpl.intern("CLUSTERCACHE1A"), KeyImpl.intern("CLSTR"), 
    	KeyImpl.intern("LIST1"), KeyImpl.intern("CLUSTERCACHE1"), KeyImpl.intern("DATETIME"), KeyImpl.intern("UW_PLANETREQ"), KeyImpl.intern("UWFLAG0"), KeyImpl.intern("UWFLAG1"), KeyImpl.intern("UWFLAG2"), KeyImpl.intern("UWFLAG3"), 
    	KeyImpl.intern("TEMPSERVER"), KeyImpl.intern("RC"), KeyImpl.intern("V1"), KeyImpl.intern("V2"), KeyImpl.intern("V3"), KeyImpl.intern("V4"), KeyImpl.intern("V5"), KeyImpl.intern("V6"), 
    	KeyImpl.intern("LIST2"), KeyImpl.intern("SERVER_MAX"), KeyImpl.intern("MODDATE"), KeyImpl.intern("USERWIN_LVL0"), KeyImpl.intern("USERWIN_LVL1"), KeyImpl.intern("USERWIN_LVL2"), KeyImpl.intern("USERWIN_LVL3"), KeyImpl.intern("USERWIN_LVL4"), 
    	KeyImpl.intern("USERWIN_LVL5"), KeyImpl.intern("USERWIN_LVL6"), KeyImpl.intern("USERWIN_LVL7"), KeyImpl.intern("USERWIN_LVL8"), KeyImpl.intern("USERID"), KeyImpl.intern("TEMP1"), KeyImpl.intern("RATING"), KeyImpl.intern("TEMPLVL"), 
    	KeyImpl.intern("DATEEND"), KeyImpl.intern("FEDID"), KeyImpl.intern("NIC"), KeyImpl.intern("IDIR"), KeyImpl.intern("S_HETYPELIST"), KeyImpl.intern("S_HEFTYPELIST"), KeyImpl.intern("SHORT"), KeyImpl.intern("PUBLICFLAG"), 
    	KeyImpl.intern("EMAILFLAG"), KeyImpl.intern("S_LIST_GUIDE"), KeyImpl.intern("S_LIST_GUIDENIC"), KeyImpl.intern("S_LIST_ADMIN"), KeyImpl.intern("S_LIST_ADMINNIC"), KeyImpl.intern("GUIDEFLAG"), KeyImpl.intern("ADMINFLAG"), KeyImpl.intern("S_LIST_GMA"), 
    	KeyImpl.intern("S_SD_PROJECT"), KeyImpl.intern("S_SD_ARTIFACT"), KeyImpl.intern("CAT"), KeyImpl.intern("COST"), KeyImpl.intern("GIVEPROJECT"), KeyImpl.intern("GIVEARTIFACT"), KeyImpl.intern("GIVEARTIFACT2"), KeyImpl.intern("DS_GCC"), 
    	KeyImpl.intern("NAMESHORT"), KeyImpl.intern("PRICE"), KeyImpl.intern("POINT"), KeyImpl.intern("CLIENT_LANG"), KeyImpl.intern("STAFF_NAME1_TOTAL"), KeyImpl.intern("STAFF_NAME2_TOTAL"), KeyImpl.intern("STAFF_SKILL1"), KeyImpl.intern("STAFF_SKILL2"), 
    	KeyImpl.intern("MARKETGOODLIST"), KeyImpl.intern("EN_MARKETGOOD1"), KeyImpl.intern("S_GETVALUE_GOOD_1_NAME"), KeyImpl.intern("EN_MARKETGOOD1_DETAIL"), KeyImpl.intern("MARKETGOOD1_MAXPRICE"), KeyImpl.intern("MARKETGOOD1_MINUNIT"), KeyImpl.intern("MARKETGOOD1_CHANGE"), KeyImpl.intern("EN_MARKETGOOD2"), 
    	KeyImpl.intern("S_GETVALUE_GOOD_2_NAME"), KeyImpl.intern("EN_MARKETGOOD2_DETAIL"), KeyImpl.intern("MARKETGOOD2_MAXPRICE"), KeyImpl.intern("MARKETGOOD2_MINUNIT"), KeyImpl.intern("MARKETGOOD2_CHANGE"), KeyImpl.intern("EN_MARKETGOOD3"), KeyImpl.intern("S_GETVALUE_GOOD_3_NAME"), KeyImpl.intern("EN_MARKETGOOD3_DETAIL"), 
    	KeyImpl.intern("MARKETGOOD3_MAXPRICE"), KeyImpl.intern("MARKETGOOD3_MINUNIT"), KeyImpl.intern("MARKETGOOD3_CHANGE"), KeyImpl.intern("EN_MARKETGOOD4"), KeyImpl.intern("S_GETVALUE_GOOD_4_NAME"), KeyImpl.intern("EN_MARKETGOOD4_DETAIL"), KeyImpl.intern("MARKETGOOD4_MAXPRICE"), KeyImpl.intern("MARKETGOOD4_MINUNIT"), 
    	KeyImpl.intern("MARKETGOOD4_CHANGE"), KeyImpl.intern("EN_MARKETGOOD5"), KeyImpl.intern("S_GETVALUE_GOOD_5_NAME"), KeyImpl.intern("EN_MARKETGOOD5_DETAIL"), KeyImpl.intern("MARKETGOOD5_MAXPRICE"), KeyImpl.intern("MARKETGOOD5_MINUNIT"), KeyImpl.intern("MARKETGOOD5_CHANGE"), KeyImpl.intern("EN_MARKETGOOD6"), 
    	KeyImpl.intern("S_GETVALUE_GOOD_6_NAME"), KeyImpl.intern("EN_MARKETGOOD6_DETAIL"), KeyImpl.intern("MARKETGOOD6_MAXPRICE"), KeyImpl.intern("MARKETGOOD6_MINUNIT"), KeyImpl.intern("MARKETGOOD6_CHANGE"), KeyImpl.intern("EN_MARKETGOOD9"), KeyImpl.intern("S_GETVALUE_GOOD_9_NAME"), KeyImpl.intern("EN_MARKETGOOD9_DETAIL"), 
    	KeyImpl.intern("MARKETGOOD9_MAXPRICE"), KeyImpl.intern("MARKETGOOD9_MINUNIT"), KeyImpl.intern("MARKETGOOD9_CHANGE"), KeyImpl.intern("EN_MARKETGOOD12"), KeyImpl.intern("S_GETVALUE_GOOD_12_NAME"), KeyImpl.intern("EN_MARKETGOOD12_DETAIL"), KeyImpl.intern("MARKETGOOD12_MAXPRICE"), KeyImpl.intern("MARKETGOOD12_MINUNIT"), 
    	KeyImpl.intern("MARKETGOOD12_CHANGE"), KeyImpl.intern("EN_MARKETGOOD21"), KeyImpl.intern("MARKETGOOD21"), KeyImpl.intern("EN_MARKETGOOD21_DETAIL"), KeyImpl.intern("MARKETGOOD21_MAXPRICE"), KeyImpl.intern("MARKETGOOD21_MINUNIT"), KeyImpl.intern("MARKETGOOD21_CHANGE"), KeyImpl.intern("EN_MARKETGOOD22"), 
    	KeyImpl.intern("MARKETGOOD22"), KeyImpl.intern("EN_MARKETGOOD22_DETAIL"), KeyImpl.intern("MARKETGOOD22_MAXPRICE"), KeyImpl.intern("MARKETGOOD22_MINUNIT"), KeyImpl.intern("MARKETGOOD22_CHANGE"), KeyImpl.intern("EN_MARKETGOOD23"), KeyImpl.intern("MARKETGOOD23"), KeyImpl.intern("EN_MARKETGOOD23_DETAIL"), 
    	KeyImpl.intern("MARKETGOOD23_MAXPRICE"), KeyImpl.intern("S_GC_GOOD_PRICE"), KeyImpl.intern("MARKETGOOD23_MINUNIT"), KeyImpl.intern("MARKETGOOD23_CHANGE"), KeyImpl.intern("EN_MARKETGOOD24"), KeyImpl.intern("MARKETGOOD24"), KeyImpl.intern("EN_MARKETGOOD24_DETAIL"), KeyImpl.intern("MARKETGOOD24_MAXPRICE"), 
    	KeyImpl.intern("MARKETGOOD24_MINUNIT"), KeyImpl.intern("MARKETGOOD24_CHANGE"), KeyImpl.intern("RESTREE_R1"), KeyImpl.intern("RESTREE_R1_LIST"), KeyImpl.intern("RESTREE_R2"), KeyImpl.intern("RESTREE_R2_LIST"), KeyImpl.intern("RESTREE_R3"), KeyImpl.intern("RESTREE_R3_LIST"), 
    	KeyImpl.intern("RESTREE_R4"), KeyImpl.intern("RESTREE_R4_LIST"), KeyImpl.intern("RESTREE_R5"), KeyImpl.intern("RESTREE_R5_LIST"), KeyImpl.intern("RESTREE_R6"), KeyImpl.intern("RESTREE_R6_LIST"), KeyImpl.intern("RESTREE_R7"), KeyImpl.intern("RESTREE_R7_LIST"), 
    	KeyImpl.intern("RESTREE_R8"), KeyImpl.intern("RESTREE_R8_LIST"), KeyImpl.intern("RESTREE_R9"), KeyImpl.intern("RESTREE_R9_LIST"), KeyImpl.intern("RESTREE_R10"), KeyImpl.intern("RESTREE_R10_LIST"), KeyImpl.intern("REQTURN"), KeyImpl.intern("SHIPID"), 
    	KeyImpl.intern("REQ1"), KeyImpl.intern("REQ2"), KeyImpl.intern("REQ3"), KeyImpl.intern("R1"), KeyImpl.intern("R2"), KeyImpl.intern("R3"), KeyImpl.intern("R4"), KeyImpl.intern("R5"), 
    	KeyImpl.intern("R6"), KeyImpl.intern("FACTION"), KeyImpl.intern("SHIPCLASS"), KeyImpl.intern("RACE"), KeyImpl.intern("SELECTFLAG"), KeyImpl.intern("DIFFICULTY"), KeyImpl.intern("REQPAID"), KeyImpl.intern("REQACT"), 
    	KeyImpl.intern("REQMISSION"), KeyImpl.intern("DETAIL1"), KeyImpl.intern("SHIPTYPE_R0_LIST"), KeyImpl.intern("SHIPTYPE_R1"), KeyImpl.intern("SHIPTYPE_R1_LIST"), KeyImpl.intern("SHIPTYPE_R2"), KeyImpl.intern("SHIPTYPE_R2_LIST"), KeyImpl.intern("SHIPTYPE_R3"), 
    	KeyImpl.intern("SHIPTYPE_R3_LIST"), KeyImpl.intern("SHIPTYPE_R4"), KeyImpl.intern("SHIPTYPE_R4_LIST"), KeyImpl.intern("SHIPTYPE_R5"), KeyImpl.intern("SHIPTYPE_R5_LIST"), KeyImpl.intern("SHIPTYPE_R6"), KeyImpl.intern("SHIPTYPE_R6_LIST"), KeyImpl.intern("SHIPTYPE_R7"), 
    	KeyImpl.intern("SHIPTYPE_R7_LIST"), KeyImpl.intern("SHIPTYPE_R8"), KeyImpl.intern("SHIPTYPE_R8_LIST"), KeyImpl.intern("SHIPTYPE_R9"), KeyImpl.intern("SHIPTYPE_R9_LIST"), KeyImpl.intern("TREEID"), KeyImpl.intern("PAYACCOUNT"), KeyImpl.intern("RANGE"), 
    	KeyImpl.intern("WEAPON"), KeyImpl.intern("WEAPON1"), KeyImpl.intern("WEAPON2"), KeyImpl.intern("WEAPON3"), KeyImpl.intern("WEAPON4"), KeyImpl.intern("SHIELD1"), KeyImpl.intern("SHIELD2"), KeyImpl.intern("SHIELD3"), 
    	KeyImpl.intern("SHIELD4"), KeyImpl.intern("HULL"), KeyImpl.intern("SCANNER"), KeyImpl.intern("POWER"), KeyImpl.intern("UPKEEP"), KeyImpl.intern("RETURNFIRE"), KeyImpl.intern("LONGRANGE"), KeyImpl.intern("AFIRE"), 
    	KeyImpl.intern("DFIRE"), KeyImpl.intern("CAPTURE"), KeyImpl.intern("G1"), KeyImpl.intern("G2"), KeyImpl.intern("G3"), KeyImpl.intern("G4"), KeyImpl.intern("G5"), KeyImpl.intern("G6"), 
    	KeyImpl.intern("PIC"), KeyImpl.intern("SHIPTYPE_LIST"), KeyImpl.intern("GETSHIP"), KeyImpl.intern("COUNTERSTART"), KeyImpl.intern("AT_TYPE1"), KeyImpl.intern("AT_TYPEE1"), KeyImpl.intern("AT_TYPE1_A"), KeyImpl.intern("AT_TYPE1_D"), 
    	KeyImpl.intern("AT_TYPE1_HELP"), KeyImpl.intern("AT_TYPE2"), KeyImpl.intern("AT_TYPEE2"), KeyImpl.intern("AT_TYPE2_A"), KeyImpl.intern("AT_TYPE2_D"), KeyImpl.intern("AT_TYPE3"), KeyImpl.intern("AT_TYPEE3"), KeyImpl.intern("AT_TYPE3_A"), 
    	KeyImpl.intern("AT_TYPE3_D"), KeyImpl.intern("AT_TYPE4"), KeyImpl.intern("AT_TYPEE4"), KeyImpl.intern("AT_TYPE4_A"), KeyImpl.intern("AT_TYPE4_D"), KeyImpl.intern("AT_TYPE5"), KeyImpl.intern("AT_TYPEE5"), KeyImpl.intern("AT_TYPE5_A"), 
    	KeyImpl.intern("AT_TYPE5_D"), KeyImpl.intern("AT_TYPE6"), KeyImpl.intern("AT_TYPEE6"), KeyImpl.intern("AT_TYPE6_A"), KeyImpl.intern("AT_TYPE6_D"), KeyImpl.intern("ROWCOUNT"), KeyImpl.intern("COUNTRYCODE"), KeyImpl.intern("COUNTRYTIME"), 
    	KeyImpl.intern("PLANET_CLASS"), KeyImpl.intern("PLANET_CLASSD"), KeyImpl.intern("PLANET_CLASS0"), KeyImpl.intern("PLANET_CLASSD0"), KeyImpl.intern("PLANET_CLASS1"), KeyImpl.intern("PLANET_CLASSD1"), KeyImpl.intern("PLANET_CLASS2"), KeyImpl.intern("PLANET_CLASSD2"), 
    	KeyImpl.intern("PLANET_CLASS3"), KeyImpl.intern("PLANET_CLASSD3"), KeyImpl.intern("PLANET_CLASS4"), KeyImpl.intern("PLANET_CLASSD4"), KeyImpl.intern("PLANET_CLASS5"), KeyImpl.intern("PLANET_CLASSD5"), KeyImpl.intern("PLANET_CLASS6"), KeyImpl.intern("PLANET_CLASSD6"), 
    	KeyImpl.intern("PLANET_CLASS7"), KeyImpl.intern("PLANET_CLASSD7"), KeyImpl.intern("PLANET_CLASS8"), KeyImpl.intern("PLANET_CLASSD8"), KeyImpl.intern("PLANET_CLASS9"), KeyImpl.intern("PLANET_CLASSD9"), KeyImpl.intern("MODINCOME"), 
    	KeyImpl.intern("PLANETTYPE_SELECT"), KeyImpl.intern("DESC"), KeyImpl.intern("LVL"), KeyImpl.intern("SPECIALFLAG"), KeyImpl.intern("POP"), KeyImpl.intern("TAX"), KeyImpl.intern("COMMERCIAL"), KeyImpl.intern("AGRICULTURE"), 
    	KeyImpl.intern("INDUSTRY"), KeyImpl.intern("MINING"), KeyImpl.intern("EXPLORE"), KeyImpl.intern("D_BLOCK"), KeyImpl.intern("DIGRATE"), KeyImpl.intern("LVLRAW"), KeyImpl.intern("LANDMIN"), KeyImpl.intern("LANDMAX"), 
    	KeyImpl.intern("OREMIN"), KeyImpl.intern("OREMAX"), KeyImpl.intern("PLANETTYPE_LIST"), KeyImpl.intern("GETSTUFF"), KeyImpl.intern("ACT"), KeyImpl.intern("MISSIONREQ"), KeyImpl.intern("MISSIONFINISH"), KeyImpl.intern("REQVAR"), 
    	KeyImpl.intern("REWARD1"), KeyImpl.intern("REWARD2"), KeyImpl.intern("REWARD2B"), KeyImpl.intern("REWARD3"), KeyImpl.intern("REWARD4"), KeyImpl.intern("REWARD4B"), KeyImpl.intern("LASTMISSION"), KeyImpl.intern("OPTIONFLAG"), 
    	KeyImpl.intern("MUSICFILE"), KeyImpl.intern("MUSICFILE2"), KeyImpl.intern("MISSIONTEXT"), KeyImpl.intern("X_PROJECT"), KeyImpl.intern("PROJECT_FINDLIST"), KeyImpl.intern("EXPLOREFLAG"), KeyImpl.intern("CREDIT"), KeyImpl.intern("TURN"), 
    	KeyImpl.intern("REQRES"), KeyImpl.intern("REQLEVEL"), KeyImpl.intern("INSTANTUSE"), KeyImpl.intern("REQPROJECT"), KeyImpl.intern("ACTIVATE"), KeyImpl.intern("PROJECT_FINDLEN"), KeyImpl.intern("COL_L"), KeyImpl.intern("EA_CLUSTER"), 
    	KeyImpl.intern("BGPIC_MAIN"), KeyImpl.intern("BGPIC_LOGIN"), KeyImpl.intern("BGPIC_ABOUT"), KeyImpl.intern("BGPIC_ABOUTGC"), KeyImpl.intern("BGPIC_ABOUTUC"), KeyImpl.intern("BGPIC_EXIT"), KeyImpl.intern("BGPIC_INFO"), KeyImpl.intern("BGS1"), 
    	KeyImpl.intern("BGSL1"), KeyImpl.intern("BGS2"), KeyImpl.intern("BGSL2"), KeyImpl.intern("BGS3"), KeyImpl.intern("BGSL3"), KeyImpl.intern("BGS4"), KeyImpl.intern("BGSL4"), KeyImpl.intern("BGS5"), 
    	KeyImpl.intern("BGSL5"), KeyImpl.intern("BGS6"), KeyImpl.intern("BGSL6"), KeyImpl.intern("BGS7"), KeyImpl.intern("BGSL7"), KeyImpl.intern("BGS8"), KeyImpl.intern("BGSL8"), KeyImpl.intern("BGS9"), 
    	KeyImpl.intern("BGSL9"), KeyImpl.intern("BGS10"), KeyImpl.intern("BGSL10"), KeyImpl.intern("BGS11"), KeyImpl.intern("BGSL11"), KeyImpl.intern("BGS12"), KeyImpl.intern("BGSL12"), KeyImpl.intern("BGS13"), 
    	KeyImpl.intern("BGSL13"), KeyImpl.intern("BGS14"), KeyImpl.intern("BGSL14"), KeyImpl.intern("BGS15"), KeyImpl.intern("BGSL15"), KeyImpl.intern("BGS16"), KeyImpl.intern("BGSL16"), KeyImpl.intern("BGS17"), 
    	KeyImpl.intern("BGSL17"), KeyImpl.intern("BGS18"), KeyImpl.intern("BGSL18"), KeyImpl.intern("BGS19"), KeyImpl.intern("BGSL19"), KeyImpl.intern("BGS20"), KeyImpl.intern("BGSL20"), KeyImpl.intern("BGS21"), 
    	KeyImpl.intern("BGSL21"), KeyImpl.intern("BGS22"), KeyImpl.intern("BGSL22"), KeyImpl.intern("BGS23"), KeyImpl.intern("BGSL23"), KeyImpl.intern("BGS201"), KeyImpl.intern("BGSL201"), KeyImpl.intern("BGS202"), 
    	KeyImpl.intern("BGSL202"), KeyImpl.intern("BGS203"), KeyImpl.intern("BGSL203"), KeyImpl.intern("BGS204"), KeyImpl.intern("BGSL204"), KeyImpl.intern("CODE"), KeyImpl.intern("BCODE"), KeyImpl.intern("BCODE2"), 
    	KeyImpl.intern("LANGMAX"), KeyImpl.intern("PUBLICPAGE_MAIN"), KeyImpl.intern("PUBLICPAGE_ABOUT"), KeyImpl.intern("PUBLICPAGE_SIGNUP"), KeyImpl.intern("SERVERSTARTFLAG"), KeyImpl.intern("ALLOWLOGIN"), KeyImpl.intern("SERVERSTARTLAST"), 
    	};
	}


}
