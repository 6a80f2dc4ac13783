import lucee.runtime.PageContext;
import lucee.runtime.PageImpl;
import lucee.runtime.exp.PageException;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;

public final class f_mi_ship_cfm$cf extends PageImpl {
   /**
    * Stays null until initKeys runs, so anything reading keys before that gets a
    * NullPointerException.
    */
   private Collection.Key[] keys;

   // This page declares no functions, so there is nothing to invoke.
   public final Object udfCall(PageContext context, UDF udf, int i) throws Throwable {
      // Returns null for any udf and index, because there is no function body to dispatch to.
      return null;
   }

   // This page declares no threads.
   public final void threadCall(PageContext context, int i) throws Throwable {
   }

   public final Object udfDefaultValue(PageContext context, int i, int i1, Object o) {
      // With no function parameters on this page, the default passed in as o is returned
      // unchanged, whatever the indexes are.
      return o;
   }

   /**
    * Running this again replaces the whole array rather than adding to it.
    */
   private final void initKeys() {
      // Each name is interned once here, so the same Key objects are reused on every request
      // rather than rebuilt. Entries are told apart only by their position. Inserting or removing
      // a name shifts every later index. Pairs that differ only by case, such as "ship0" and
      // "SHIP0" or "extquery" and "EXTQUERY", are separate slots.
      this.keys = new Collection.Key[]{
         KeyImpl.intern("BUILDMOD"), KeyImpl.intern("SERVER"), KeyImpl.intern("MAXPR"), KeyImpl.intern("UWOVERMINDFEDFLAG"), KeyImpl.intern("APPLICATIONNAME"), KeyImpl.intern("UWFLAG"),
         KeyImpl.intern("UW_USERID"), KeyImpl.intern("USERID"), KeyImpl.intern("FED"), KeyImpl.intern("PLAYMUSIC"), KeyImpl.intern("BGMUSICL"), KeyImpl.intern("BGMUSIC"),
         KeyImpl.intern("MUSICFLAG"), KeyImpl.intern("IDIR"), KeyImpl.intern("ERRORMSG"), KeyImpl.intern("XW"), KeyImpl.intern("RACE"), KeyImpl.intern("SERVER_TYPE"),
         KeyImpl.intern("CI"), KeyImpl.intern("COL_C"), KeyImpl.intern("COL_L"), KeyImpl.intern("FRF"), KeyImpl.intern("RANURL"), KeyImpl.intern("POWER"),
         KeyImpl.intern("BUILDSHIPTURN"), KeyImpl.intern("ADVDISPLAY"), KeyImpl.intern("ADV"), KeyImpl.intern("COLREFRESHALLFLAG"), KeyImpl.intern("ship0"), KeyImpl.intern("DS"),
         KeyImpl.intern("SHIP0"), KeyImpl.intern("TEMPSTRUCT0"), KeyImpl.intern("ACOL_L"), KeyImpl.intern("IX"), KeyImpl.intern("COL"), KeyImpl.intern("AMOUNT"),
         KeyImpl.intern("TEMPSTRUCT"), KeyImpl.intern("FRB1"), KeyImpl.intern("MENULVL"), KeyImpl.intern("EN_OUTPOST_NAME"), KeyImpl.intern("FRJ2"), KeyImpl.intern("SBAF"),
         KeyImpl.intern("SHIPBUILDPROTECTION"), KeyImpl.intern("SHIPLIST"), KeyImpl.intern("SHIPID"), KeyImpl.intern("SHIPCOLLIST"), KeyImpl.intern("COLID"), KeyImpl.intern("CONTINUEFLAG"),
         KeyImpl.intern("UOSESSION"), KeyImpl.intern("TASKLOG"), KeyImpl.intern("SHIPBUILDATTACKFLAG"), KeyImpl.intern("DUMMY"), KeyImpl.intern("QUERY_STRING"), KeyImpl.intern("FAST"),
         KeyImpl.intern("TURN"), KeyImpl.intern("TURN82736"), KeyImpl.intern("TEMPTICK"), KeyImpl.intern("TICK"), KeyImpl.intern("GETTURNMIN"), KeyImpl.intern("GETTURNMAX"),
         KeyImpl.intern("EXTQUERY"), KeyImpl.intern("S_OUTPOST"), KeyImpl.intern("EXTRAQUERY"), KeyImpl.intern("TURN2"), KeyImpl.intern("ACCOST"), KeyImpl.intern("TCOL_L"),
         KeyImpl.intern("CCOL_L"), KeyImpl.intern("BREAKFLAG"), KeyImpl.intern("FIELDNAMES"), KeyImpl.intern("UST"), KeyImpl.intern("R_SHIP"), KeyImpl.intern("PREMIUMFLAG"),
         KeyImpl.intern("SHIPUPKEEP"), KeyImpl.intern("BAMOUNT"), KeyImpl.intern("BCOST"), KeyImpl.intern("SHIP_G1"), KeyImpl.intern("SHIP_G2"), KeyImpl.intern("SHIP_G3"),
         KeyImpl.intern("SHIP_G4"), KeyImpl.intern("SHIP_G5"), KeyImpl.intern("SHIP_G6"), KeyImpl.intern("LASTPOWER"), KeyImpl.intern("TID"), KeyImpl.intern("TEMPID"), KeyImpl.intern("UCI"),
         KeyImpl.intern("OPCAPCHECKERFLAG"), KeyImpl.intern("CREDIT"), KeyImpl.intern("REQTURN"), KeyImpl.intern("TOTALCOST"), KeyImpl.intern("TEMP1"), KeyImpl.intern("ATTACKSTACK"),
         KeyImpl.intern("S_AMOUNT"), KeyImpl.intern("NEWSHIPTYPEFLAG"), KeyImpl.intern("ANNEXHELP"), KeyImpl.intern("ANNEX"), KeyImpl.intern("TANNEX"), KeyImpl.intern("TFED"),
         KeyImpl.intern("TEMPSHIPUNIT"), KeyImpl.intern("TEMPSHIPPOWER"), KeyImpl.intern("PLANETLOST"), KeyImpl.intern("G1"), KeyImpl.intern("G2"), KeyImpl.intern("G3"),
         KeyImpl.intern("G4"), KeyImpl.intern("G5"), KeyImpl.intern("G6"), KeyImpl.intern("TURNUSED"), KeyImpl.intern("endturn"), KeyImpl.intern("extquery"),
         KeyImpl.intern("extraquery"), KeyImpl.intern("RC"), KeyImpl.intern("CCOLL"), KeyImpl.intern("JSMSG1"), KeyImpl.intern("JSMSG2"), KeyImpl.intern("JSMSG3"),
         KeyImpl.intern("JSMSG4"), KeyImpl.intern("CSHIPLIST"), KeyImpl.intern("PLANETCOUNT"), KeyImpl.intern("TEMPLINK"), KeyImpl.intern("SHIPTYPE_R0_LIST"), KeyImpl.intern("CSHIPLEN"),
         KeyImpl.intern("SL"), KeyImpl.intern("RLEN"), KeyImpl.intern("FRB2")
      };
   }
}
