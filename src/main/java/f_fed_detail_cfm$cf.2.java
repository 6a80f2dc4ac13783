import lucee.runtime.PageContext;
import lucee.runtime.PageImpl;
import lucee.runtime.exp.PageException;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;

/**
 * Page class whose UDF and thread hooks are all no-ops; its only state is the interned key table.
 */
public final class f_fed_detail_cfm$cf extends PageImpl {
   /**
    * Null until initKeys runs; each call replaces the whole array rather than appending.
    */
   private Collection.Key[] keys;

   /**
    * Returns null for every UDF and index, so no call routed here produces a value.
    */
   public final Object udfCall(PageContext pageContext, UDF udf, int i) throws Throwable {
      return null;
   }

   /**
    * Does nothing for any thread index.
    */
   public final void threadCall(PageContext pageContext, int i) throws Throwable {
   }

   /**
    * Hands back the caller's fallback unchanged, so for every function and argument index the
    * supplied object becomes the default.
    */
   public final Object udfDefaultValue(PageContext pageContext, int i, int i1, Object object) {
      return object;
   }

   private final void initKeys() {
      // Array position is each key's index: 69 entries, so SERVER is keys[0] and PLANETCOUNT is
      // keys[68]; inserting or reordering an entry shifts every index after it.
      this.keys = new Collection.Key[]{
              KeyImpl.intern("SERVER"),
              KeyImpl.intern("MAXMEMBER"),
              KeyImpl.intern("DMFLAG"),
              KeyImpl.intern("ERRORMSG"),
              KeyImpl.intern("FRB1"),
              KeyImpl.intern("FRF"),
              KeyImpl.intern("RANURL"),
              KeyImpl.intern("XW"),
              KeyImpl.intern("MENULVL"),
              KeyImpl.intern("FED"),
              KeyImpl.intern("IDIR"),
              KeyImpl.intern("PREMIUMFLAG"),
              KeyImpl.intern("DS"),
              KeyImpl.intern("LEADER"),
              KeyImpl.intern("USERID"),
              KeyImpl.intern("LEADER2"),
              KeyImpl.intern("LEADER3"),
              KeyImpl.intern("FEDID"),
              KeyImpl.intern("LASTACCESS"),
              KeyImpl.intern("USERNAME"),
              KeyImpl.intern("LEADERNIC"),
              KeyImpl.intern("LEADERNIC2"),
              KeyImpl.intern("LEADERNIC3"),
              KeyImpl.intern("F_SHORTDETAIL"),
              KeyImpl.intern("SHORTDETAIL"),
              KeyImpl.intern("F_DETAIL"),
              KeyImpl.intern("F_DETAIL2"),
              KeyImpl.intern("DETAIL2"),
              KeyImpl.intern("F_FEDTAG"),
              KeyImpl.intern("FEDTAG"),
              KeyImpl.intern("F_ALLY"),
              KeyImpl.intern("ALLY"),
              KeyImpl.intern("F_WAR"),
              KeyImpl.intern("WAR"),
              KeyImpl.intern("F_WEBPAGE"),
              KeyImpl.intern("WEBPAGE"),
              KeyImpl.intern("CHECKTEXT"),
              KeyImpl.intern("CF_TEMPLATE_PATH"),
              KeyImpl.intern("CFFILE"),
              KeyImpl.intern("FILEEXISTED"),
              KeyImpl.intern("ATTEMPTEDSERVERFILE"),
              KeyImpl.intern("SERVERDIRECTORY"),
              KeyImpl.intern("SERVERFILENAME"),
              KeyImpl.intern("FILESIZE"),
              KeyImpl.intern("GF"),
              KeyImpl.intern("FLIST"),
              KeyImpl.intern("FA"),
              KeyImpl.intern("NAME2"),
              KeyImpl.intern("CREDIT"),
              KeyImpl.intern("NAMECHECK"),
              KeyImpl.intern("LASTNAMECHANGE"),
              KeyImpl.intern("FEDTAGLOC"),
              KeyImpl.intern("EF"),
              KeyImpl.intern("F_ID"),
              KeyImpl.intern("F_NAME"),
              KeyImpl.intern("F_LEADER"),
              KeyImpl.intern("F_LEADER2"),
              KeyImpl.intern("F_LEADER3"),
              KeyImpl.intern("F_LEADERNIC2"),
              KeyImpl.intern("F_LEADERNIC3"),
              KeyImpl.intern("F_LEADERNIC"),
              KeyImpl.intern("F_MEMBER"),
              KeyImpl.intern("MEMBER"),
              KeyImpl.intern("F_FACTION"),
              KeyImpl.intern("FACTION"),
              KeyImpl.intern("TESTAPPLY"),
              KeyImpl.intern("GETFORUM"),
              KeyImpl.intern("NIC"),
              KeyImpl.intern("PLANETCOUNT")
      };
   }
}
