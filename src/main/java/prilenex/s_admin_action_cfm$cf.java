package prilenex;
import lucee.runtime.PageContext;
import lucee.runtime.PageImpl;
import lucee.runtime.exp.PageException;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;

/**
 * Page class whose function and thread hooks do no work of their own; its only state is the key
 * table built by initKeys.
 */
public final class s_admin_action_cfm$cf extends PageImpl {
   /**
    * Stays null until initKeys assigns it, so anything that reads it before then gets null.
    */
   private Collection.Key[] keys;

   @Override
   public final Object udfCall(PageContext pageContext, UDF udf, int functionIndex) throws Throwable {
      // Returns null for any functionIndex without touching pageContext or udf.
      return null;
   }

   @Override
   public final void threadCall(PageContext pageContext, int threadIndex) throws Throwable {
   }

   @Override
   public final Object udfDefaultValue(PageContext pageContext, int id, int argCount, Object defaultValue) {
      // Hands back the caller's fallback unchanged for every id and argCount, so no argument ever
      // gets a default computed here.
      return defaultValue;
   }

   // Interned variable names looked up by the page body
   private final void initKeys() {
      // KeyImpl.intern returns a shared Key for each name, so the table can be rebuilt without
      // creating a fresh key for every lookup. The array is replaced as a whole each call, never
      // edited in place. Lucee keys match names without regard to case, so a lowercase spelling of
      // any entry here would find the same variable.
      this.keys = new Collection.Key[]{
         KeyImpl.intern("DS"),
         KeyImpl.intern("SESSION_GAME"),
         KeyImpl.intern("GAME"),
         KeyImpl.intern("NOVALUE"),
         KeyImpl.intern("ADMINFLAG"),
         KeyImpl.intern("TEMPNOACCESS"),
         KeyImpl.intern("TEMPID"),
         KeyImpl.intern("GTID"),
         KeyImpl.intern("DS_GC"),
         KeyImpl.intern("U_EMAIL"),
         KeyImpl.intern("EMAIL"),
         KeyImpl.intern("U_PASSWORD"),
         KeyImpl.intern("PASSWORD"),
         KeyImpl.intern("ABUSEMSG"),
         KeyImpl.intern("GETBAN"),
         KeyImpl.intern("TEMPMSG"),
         KeyImpl.intern("NIC"),
         KeyImpl.intern("SERVER"),
         KeyImpl.intern("REASON"),
         KeyImpl.intern("RANURL"),
         KeyImpl.intern("PLAYERSERV"),
         KeyImpl.intern("TDS"),
         KeyImpl.intern("TTEMPID"),
         KeyImpl.intern("LASTACCESS"),
         KeyImpl.intern("GET_LASTACCESS"),
         KeyImpl.intern("TBLNAME"),
         KeyImpl.intern("US"),
         KeyImpl.intern("ACTION2"),
         KeyImpl.intern("REMOVEFLAG"),
         KeyImpl.intern("RESTREE"),
         KeyImpl.intern("R_PROJECT"),
         KeyImpl.intern("U2"),
         KeyImpl.intern("R_SHIP"),
         KeyImpl.intern("R_RESEARCHED"),
         KeyImpl.intern("REMOVEFLAGERROR"),
         KeyImpl.intern("FLAGREQ1"),
         KeyImpl.intern("FLAGREQ2"),
         KeyImpl.intern("FLAGREQ3"),
         KeyImpl.intern("R_RESEARCH"),
         KeyImpl.intern("REQ1"),
         KeyImpl.intern("REQ2"),
         KeyImpl.intern("REQ3"),
         KeyImpl.intern("ACTION5"),
         KeyImpl.intern("ACTION3"),
         KeyImpl.intern("PT"),
         KeyImpl.intern("PLANET"),
         KeyImpl.intern("ACTION4"),
         KeyImpl.intern("TY11"),
         KeyImpl.intern("TEMPDATE"),
         KeyImpl.intern("TEMPPASSWORD"),
         KeyImpl.intern("GETUSER"),
         KeyImpl.intern("UID"),
         KeyImpl.intern("CTXTA1"),
         KeyImpl.intern("CTXTB1"),
         KeyImpl.intern("CTXTC1"),
         KeyImpl.intern("CTXTA2"),
         KeyImpl.intern("CTXTB2"),
         KeyImpl.intern("CTXTC2"),
         KeyImpl.intern("CTXTA3"),
         KeyImpl.intern("CTXTB3"),
         KeyImpl.intern("CTXTC3"),
         KeyImpl.intern("CTXTA4"),
         KeyImpl.intern("CTXTB4"),
         KeyImpl.intern("CTXTC4"),
         KeyImpl.intern("CTXTA5"),
         KeyImpl.intern("CTXTB5"),
         KeyImpl.intern("CTXTC5"),
         KeyImpl.intern("TEMPAMOUNT"),
         KeyImpl.intern("TZZ12"),
         KeyImpl.intern("TEMP_ACTION2"),
         KeyImpl.intern("UO"),
         KeyImpl.intern("P_EXPIRE"),
         KeyImpl.intern("P_TYPE"),
         KeyImpl.intern("P_REFERRAL"),
         KeyImpl.intern("U1"),
         KeyImpl.intern("USERNAME"),
         KeyImpl.intern("ART11"),
         KeyImpl.intern("ART12"),
         KeyImpl.intern("ART9"),
         KeyImpl.intern("TEMP1"),
         KeyImpl.intern("TYPENAME"),
         KeyImpl.intern("TEMPPROJECT"),
         KeyImpl.intern("A_RESTREE_R1"),
         KeyImpl.intern("A_RESTREE_R1_LIST"),
         KeyImpl.intern("A_RESTREE_R2"),
         KeyImpl.intern("A_RESTREE_R2_LIST"),
         KeyImpl.intern("A_RESTREE_R3"),
         KeyImpl.intern("A_RESTREE_R3_LIST"),
         KeyImpl.intern("A_RESTREE_R4"),
         KeyImpl.intern("A_RESTREE_R4_LIST"),
         KeyImpl.intern("A_RESTREE_R5"),
         KeyImpl.intern("A_RESTREE_R5_LIST"),
         KeyImpl.intern("A_RESTREE_R6"),
         KeyImpl.intern("A_RESTREE_R6_LIST"),
         KeyImpl.intern("A_RESTREE_R7"),
         KeyImpl.intern("A_RESTREE_R7_LIST"),
         KeyImpl.intern("A_RESTREE_R8"),
         KeyImpl.intern("A_RESTREE_R8_LIST"),
         KeyImpl.intern("A_RESTREE_R9"),
         KeyImpl.intern("A_RESTREE_R9_LIST"),
         KeyImpl.intern("A_RESTREE_R10"),
         KeyImpl.intern("A_RESTREE_R10_LIST"),
         KeyImpl.intern("REQTURN"),
         KeyImpl.intern("SHIPID"),
         KeyImpl.intern("R1"),
         KeyImpl.intern("R2"),
         KeyImpl.intern("R3"),
         KeyImpl.intern("R4"),
         KeyImpl.intern("R5"),
         KeyImpl.intern("R6"),
         KeyImpl.intern("A_SHIPTYPE_LIST"),
         KeyImpl.intern("GETSHIP"),
         KeyImpl.intern("A_SHIPTYPE_R0_LIST"),
         KeyImpl.intern("A_SHIPTYPE_R1"),
         KeyImpl.intern("A_SHIPTYPE_R1_LIST"),
         KeyImpl.intern("A_SHIPTYPE_R2"),
         KeyImpl.intern("A_SHIPTYPE_R2_LIST"),
         KeyImpl.intern("A_SHIPTYPE_R3"),
         KeyImpl.intern("A_SHIPTYPE_R3_LIST"),
         KeyImpl.intern("A_SHIPTYPE_R4"),
         KeyImpl.intern("A_SHIPTYPE_R4_LIST"),
         KeyImpl.intern("A_SHIPTYPE_R5"),
         KeyImpl.intern("A_SHIPTYPE_R5_LIST"),
         KeyImpl.intern("A_SHIPTYPE_R6"),
         KeyImpl.intern("A_SHIPTYPE_R6_LIST"),
         KeyImpl.intern("A_SHIPTYPE_R7"),
         KeyImpl.intern("A_SHIPTYPE_R7_LIST"),
         KeyImpl.intern("A_SHIPTYPE_R8"),
         KeyImpl.intern("A_SHIPTYPE_R8_LIST"),
         KeyImpl.intern("A_SHIPTYPE_R9"),
         KeyImpl.intern("A_SHIPTYPE_R9_LIST"),
         KeyImpl.intern("TREEID"),
         KeyImpl.intern("RACE"),
         KeyImpl.intern("TOTALROW"),
         KeyImpl.intern("VAR1"),
         KeyImpl.intern("VAR2"),
         KeyImpl.intern("VAR3"),
         KeyImpl.intern("R_RESEARCHO"),
         KeyImpl.intern("R_RESEARCHEDO"),
         KeyImpl.intern("R_SHIPO"),
         KeyImpl.intern("SESSION_RACE"),
         KeyImpl.intern("R_RESEARCH_LIST"),
         KeyImpl.intern("ADDFLAG"),
         KeyImpl.intern("TEMPRED"),
         KeyImpl.intern("R_SHIP2"),
         KeyImpl.intern("PRO"),
         KeyImpl.intern("TEMPABUSEMSG2"),
         KeyImpl.intern("ABUSEID")
      };
   }
}
