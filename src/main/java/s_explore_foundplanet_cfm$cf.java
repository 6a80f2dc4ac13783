import lucee.runtime.CIPage;
import lucee.runtime.PageContext;
import lucee.runtime.PageImpl;
import lucee.runtime.PageSource;
import lucee.runtime.component.ImportDefintion;
import lucee.runtime.functions.dateTime.CreateODBCDateTime;
import lucee.runtime.functions.dateTime.Now;
import lucee.runtime.functions.query.QueryExecute;
import lucee.runtime.functions.string.Right;
import lucee.runtime.functions.struct.LiteralStruct;
import lucee.runtime.functions.arrays.LiteralArray;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.type.Collection.Key;
import lucee.runtime.type.FunctionValueImpl;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.Struct;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.util.KeyConstants;

/**
 * Translated /var/www/html/ucc/s_explore_foundplanet.cfm
 * Included by s_sc_artifact (the Planet Core on a GC server, once the colony limit is checked): the empire
 * TEMPID finds a planet, a new colony with the start values of a GC colony (s_cal_newempire), and its
 * colonycount goes up by one. The caller then sets KILLCOLCACHEFLAG so the colony cache is reloaded.
 */
public final class s_explore_foundplanet_cfm$cf extends PageImpl {

	private final ImportDefintion[] imports;
	private Key[] keys;
	private CIPage[] subs;

	public s_explore_foundplanet_cfm$cf(PageSource source) {
		initKeys();
		this.imports=new ImportDefintion[0];this.udfs=new UDFProperties[0];
		setPageSource(source);
	}
	@Override
	public long getVersion() {
		return -3667992527742311643L;
	}
	@Override
	public ImportDefintion[] getImportDefintions() {
		return new ImportDefintion[0];
	}
	@Override
	public long getSourceLastModified() {
		return 0L;
	}
	@Override
	public long getSourceLength() {
		return 0L;
	}
	@Override
	public long getCompileTime() {
		return 0L;
	}
	@Override
	public int getHash() {
		return 0;
	}

	@Override
	public Object call(PageContext pc) throws Throwable {
		Object userid = pc.us().get(keys[0]);
		String tbl = Right.call(pc, Caster.toString(userid), 1.0).concat(Caster.toString(pc.sessionScope().get(keys[1])));
		Struct ds = LiteralStruct.call(pc, new Object[]{FunctionValueImpl.newInstance(KeyConstants._DATASOURCE, pc.us().get(keys[2]))});
		Object race = pc.sessionScope().get(keys[3]);
		// planet type and class by race, as the first colony of a new GC empire
		String type = Operator.compare(race, 4.0) == 0 ? "40" : Operator.compare(race, 5.0) == 0 ? "50" : "8";
		String cls = Operator.compare(race, 2.0) >= 0 && Operator.compare(race, 5.0) <= 0 ? "3" : "1";
		QueryExecute.call(pc, "insert into col".concat(tbl).concat(" (userid, type, goodid, land, class, datetime, pop, ore, housing, commercial, agriculture, mining) values (?, ?, 1, 500, ?, ?, 200, 200, 20, 50, 50, 1)"), LiteralArray.call(pc, new Object[]{userid, type, cls, CreateODBCDateTime.call(pc, Now.call(pc))}), ds);
		QueryExecute.call(pc, "update `user` set colonycount=colonycount+1 where id=?", LiteralArray.call(pc, new Object[]{userid}), ds);
		return null;
	}

	@Override
	public Object udfCall(PageContext pc,UDF udf,int index) throws Throwable {
		return null;
	}
	@Override
	public void threadCall(PageContext pc,int index) throws Throwable {
	}
	@Override
	public Object udfDefaultValue(PageContext pc,int udfIndex, int paramIndex, Object defaultValue) {
		return defaultValue;
	}

	private final void initKeys() {
		this.keys=new Key[] {
			KeyImpl.intern("TEMPID"),
			KeyImpl.intern("SERVER"),
			KeyImpl.intern("DS"),
			KeyImpl.intern("RACE")
		};
	}
}
