package prilenex;

import lucee.runtime.CIPage;
import lucee.runtime.PageContext;
import lucee.runtime.PageImpl;
import lucee.runtime.PageSource;
import lucee.runtime.component.ImportDefintion;
import lucee.runtime.functions.arrays.LiteralArray;
import lucee.runtime.functions.query.QueryExecute;
import lucee.runtime.functions.struct.LiteralStruct;
import lucee.runtime.op.Caster;
import lucee.runtime.type.Collection;
import lucee.runtime.type.FunctionValueImpl;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.Query;
import lucee.runtime.type.Struct;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.util.KeyConstants;

/**
 * f_admin_user2_dp_refresh.cfm, included by f_admin_user2_dp.cfm with url.refresh ("ReCalulate"): rebuilds the
 * running balance (amount2) of the donation points of player url.uid from each row's change (amount1), in the
 * order of the rows; the transferable points (donate) never exceed the balance nor go below 0.
 */
public final class f_admin_user2_dp_refresh_cfm$cf extends PageImpl {

   private final ImportDefintion[] imports = new ImportDefintion[0];
   private Collection.Key[] keys;
   private CIPage[] subs;

   public f_admin_user2_dp_refresh_cfm$cf(PageSource ps) {
      initKeys();
      this.udfs = new UDFProperties[0];
      setPageSource(ps);
   }

   public final long getVersion() {
      return -3667992527742311643L;
   }

   public final ImportDefintion[] getImportDefintions() {
      return imports;
   }

   public final long getSourceLastModified() {
      return 1584817760479L;
   }

   public final long getSourceLength() {
      return 0L;
   }

   public final long getCompileTime() {
      return 1587050796926L;
   }

   public final int getHash() {
      return 0;
   }

   public final Object call(PageContext pc) throws Throwable {
      // <cfquery name="ud" datasource="#DS#">select id, amount1, donate from user_donate where belongto=? order by id</cfquery>
      Struct ds = LiteralStruct.call(pc, new Object[]{FunctionValueImpl.newInstance(KeyConstants._DATASOURCE, pc.us().get(keys[0]))});
      pc.us().set(keys[1], QueryExecute.call(pc, "select id, amount1, donate from user_donate where belongto=? order by id", LiteralArray.call(pc, new Object[]{pc.urlScope().get(keys[2])}), ds));
      Query ud = (Query) pc.us().get(keys[1]);
      // <cfset tempbalance=0><cfloop query="ud"> ... </cfloop>
      pc.us().set(keys[3], Caster.toDouble(0.0));
      for (int row = 1; row <= ud.getRecordcount(); row++) {
         double balance = Caster.toDoubleValue(pc.us().get(keys[3])) + Caster.toDoubleValue(ud.getAt(keys[4], row, null), true, 0.0);
         pc.us().set(keys[3], Caster.toDouble(balance));
         pc.us().set(keys[5], Caster.toDouble(Math.max(0.0, Math.min(balance, Caster.toDoubleValue(ud.getAt(keys[6], row, null), true, 0.0)))));
         QueryExecute.call(pc, "update user_donate set amount2=?, donate=? where id=?", LiteralArray.call(pc, new Object[]{pc.us().get(keys[3]), pc.us().get(keys[5]), ud.getAt(KeyConstants._ID, row)}), ds);
      }
      return null;
   }

   public final Object udfCall(PageContext pc, UDF udf, int functionIndex) throws Throwable {
      return null;
   }

   public final void threadCall(PageContext pc, int threadIndex) throws Throwable {
   }

   public final Object udfDefaultValue(PageContext pc, int udfIndex, int argIndex, Object defaultValue) {
      return defaultValue;
   }

   private final void initKeys() {
      this.keys = new Collection.Key[]{KeyImpl.intern("DS"), KeyImpl.intern("UD"), KeyImpl.intern("UID"), KeyImpl.intern("TEMPBALANCE"), KeyImpl.intern("AMOUNT1"), KeyImpl.intern("TEMPDONATE"), KeyImpl.intern("DONATE")};
   }
}
