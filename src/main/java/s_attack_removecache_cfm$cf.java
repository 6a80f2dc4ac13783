/*
 * Removes up to forty-one per-session values from the session scope each time the page runs, then
 * returns null. Each step first checks the session scope with IsDefined, using an interned key
 * from the keys array. It then deletes the entry with StructDelete by its string name. The check
 * and the delete must name the same entry, so keys[i] and the literal used at each step have to
 * stay paired in the same order. Names not present are skipped, so running the page on an empty or
 * already cleared session changes nothing.
 */
import lucee.runtime.CIPage;
import lucee.runtime.PageContext;
import lucee.runtime.PageImpl;
import lucee.runtime.PageSource;
import lucee.runtime.component.ImportDefintion;
import lucee.runtime.exp.PageException;
import lucee.runtime.functions.decision.IsDefined;
import lucee.runtime.functions.struct.StructDelete;
import lucee.runtime.op.Caster;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.scope.Scope;

public final class s_attack_removecache_cfm$cf extends PageImpl {

	/**
	 * Set to an empty array in the constructor, because the page declares no imports.
	 */
	private final ImportDefintion[] imports;
	/**
	 * Filled by initKeys. Index i holds the session name that the i-th check in call tests, from
	 * a_id at 0 to a_s_skill4lvl at 40.
	 */
	private lucee.runtime.type.Collection.Key[] keys;
	private CIPage[] subs;

	/**
	 * initKeys runs first so that keys is populated before call can index it. An empty udfs array
	 * registers no functions for this page.
	 */
	public s_attack_removecache_cfm$cf(PageSource source) {
		initKeys();
		this.imports = new ImportDefintion[0];
		this.udfs=new UDFProperties[0];
		setPageSource(source);
	}

	@Override
	public long getVersion() { return -3667992527742311643L; }

	@Override
	public ImportDefintion[] getImportDefintions() {
		return new ImportDefintion[0];
	}

	@Override public long getSourceLastModified() { return 1584230388672L; }
	@Override public long getSourceLength() { return 3445L; }
	@Override public long getCompileTime() { return 1586431813065L; }
	@Override public int getHash() { return 96050103; }

public Object call(PageContext pc ) throws Throwable {
// clear cached attack data from the session scope
if(1!=0) {
// The lookup uses keys[0] against the session scope only. If the session has no a_id, the delete
// below is skipped and nothing is thrown.
if(IsDefined.call(pc ,Scope.SCOPE_SESSION,keys[0])) {
// Caster.toStruct exposes the session scope as a struct for StructDelete. The literal "a_id" must
// match keys[0], or the check and the delete would refer to different entries.
StructDelete.call(pc ,Caster.toStruct(pc.sessionScope()),"a_id");
}

if(IsDefined.call(pc ,Scope.SCOPE_SESSION,keys[1])) {
StructDelete.call(pc ,Caster.toStruct(pc.sessionScope()),"a_nic");
}

if(IsDefined.call(pc ,Scope.SCOPE_SESSION,keys[2])) {
StructDelete.call(pc ,Caster.toStruct(pc.sessionScope()),"a_power");
}

if(IsDefined.call(pc ,Scope.SCOPE_SESSION,keys[3])) {
StructDelete.call(pc ,Caster.toStruct(pc.sessionScope()),"a_shipupdate");
}

if(IsDefined.call(pc ,Scope.SCOPE_SESSION,keys[4])) {
StructDelete.call(pc ,Caster.toStruct(pc.sessionScope()),"a_lastcheck");
}

if(IsDefined.call(pc ,Scope.SCOPE_SESSION,keys[5])) {
StructDelete.call(pc ,Caster.toStruct(pc.sessionScope()),"a_lastcookie");
}

if(IsDefined.call(pc ,Scope.SCOPE_SESSION,keys[6])) {
StructDelete.call(pc ,Caster.toStruct(pc.sessionScope()),"a_lastcookie2");
}

if(IsDefined.call(pc ,Scope.SCOPE_SESSION,keys[7])) {
StructDelete.call(pc ,Caster.toStruct(pc.sessionScope()),"a_lastip");
}

if(IsDefined.call(pc ,Scope.SCOPE_SESSION,keys[8])) {
StructDelete.call(pc ,Caster.toStruct(pc.sessionScope()),"a_race");
}

if(IsDefined.call(pc ,Scope.SCOPE_SESSION,keys[9])) {
StructDelete.call(pc ,Caster.toStruct(pc.sessionScope()),"a_planetcount");
}

if(IsDefined.call(pc ,Scope.SCOPE_SESSION,keys[10])) {
StructDelete.call(pc ,Caster.toStruct(pc.sessionScope()),"a_colonycount");
}

if(IsDefined.call(pc ,Scope.SCOPE_SESSION,keys[11])) {
StructDelete.call(pc ,Caster.toStruct(pc.sessionScope()),"a_planetlost");
}

if(IsDefined.call(pc ,Scope.SCOPE_SESSION,keys[12])) {
StructDelete.call(pc ,Caster.toStruct(pc.sessionScope()),"a_fedid");
}

if(IsDefined.call(pc ,Scope.SCOPE_SESSION,keys[13])) {
StructDelete.call(pc ,Caster.toStruct(pc.sessionScope()),"a_annex");
}

if(IsDefined.call(pc ,Scope.SCOPE_SESSION,keys[14])) {
StructDelete.call(pc ,Caster.toStruct(pc.sessionScope()),"a_lang");
}

if(IsDefined.call(pc ,Scope.SCOPE_SESSION,keys[15])) {
// The name is mixed case here and in keys[15]; both spellings have to change together.
StructDelete.call(pc ,Caster.toStruct(pc.sessionScope()),"a_CounterFlag");
}

// Entries with the d_ prefix are removed in the same way as the a_ entries, using keys 16 to 18.
if(IsDefined.call(pc ,Scope.SCOPE_SESSION,keys[16])) {
StructDelete.call(pc ,Caster.toStruct(pc.sessionScope()),"d_ci");
}

if(IsDefined.call(pc ,Scope.SCOPE_SESSION,keys[17])) {
StructDelete.call(pc ,Caster.toStruct(pc.sessionScope()),"d_power");
}

if(IsDefined.call(pc ,Scope.SCOPE_SESSION,keys[18])) {
StructDelete.call(pc ,Caster.toStruct(pc.sessionScope()),"d_shippower");
}

if(IsDefined.call(pc ,Scope.SCOPE_SESSION,keys[19])) {
StructDelete.call(pc ,Caster.toStruct(pc.sessionScope()),"a_tick");
}

if(IsDefined.call(pc ,Scope.SCOPE_SESSION,keys[20])) {
StructDelete.call(pc ,Caster.toStruct(pc.sessionScope()),"a_ci");
}

if(IsDefined.call(pc ,Scope.SCOPE_SESSION,keys[21])) {
StructDelete.call(pc ,Caster.toStruct(pc.sessionScope()),"a_userid");
}

if(IsDefined.call(pc ,Scope.SCOPE_SESSION,keys[22])) {
StructDelete.call(pc ,Caster.toStruct(pc.sessionScope()),"a_type");
}

if(IsDefined.call(pc ,Scope.SCOPE_SESSION,keys[23])) {
StructDelete.call(pc ,Caster.toStruct(pc.sessionScope()),"a_planet");
}

if(IsDefined.call(pc ,Scope.SCOPE_SESSION,keys[24])) {
StructDelete.call(pc ,Caster.toStruct(pc.sessionScope()),"a_def");
}

if(IsDefined.call(pc ,Scope.SCOPE_SESSION,keys[25])) {
StructDelete.call(pc ,Caster.toStruct(pc.sessionScope()),"a_pop");
}

if(IsDefined.call(pc ,Scope.SCOPE_SESSION,keys[26])) {
StructDelete.call(pc ,Caster.toStruct(pc.sessionScope()),"a_housing");
}

if(IsDefined.call(pc ,Scope.SCOPE_SESSION,keys[27])) {
StructDelete.call(pc ,Caster.toStruct(pc.sessionScope()),"a_commercial");
}

if(IsDefined.call(pc ,Scope.SCOPE_SESSION,keys[28])) {
StructDelete.call(pc ,Caster.toStruct(pc.sessionScope()),"a_agriculture");
}

if(IsDefined.call(pc ,Scope.SCOPE_SESSION,keys[29])) {
StructDelete.call(pc ,Caster.toStruct(pc.sessionScope()),"a_industry");
}

if(IsDefined.call(pc ,Scope.SCOPE_SESSION,keys[30])) {
StructDelete.call(pc ,Caster.toStruct(pc.sessionScope()),"a_mining");
}

// From keys[31] to keys[40], the a_s_ entries are each removed under their own name, one check per
// index.
if(IsDefined.call(pc ,Scope.SCOPE_SESSION,keys[31])) {
StructDelete.call(pc ,Caster.toStruct(pc.sessionScope()),"a_s_name");
}

if(IsDefined.call(pc ,Scope.SCOPE_SESSION,keys[32])) {
StructDelete.call(pc ,Caster.toStruct(pc.sessionScope()),"a_s_lvl");
}

if(IsDefined.call(pc ,Scope.SCOPE_SESSION,keys[33])) {
StructDelete.call(pc ,Caster.toStruct(pc.sessionScope()),"a_s_skill1");
}

if(IsDefined.call(pc ,Scope.SCOPE_SESSION,keys[34])) {
StructDelete.call(pc ,Caster.toStruct(pc.sessionScope()),"a_s_skill2");
}

if(IsDefined.call(pc ,Scope.SCOPE_SESSION,keys[35])) {
StructDelete.call(pc ,Caster.toStruct(pc.sessionScope()),"a_s_skill3");
}

if(IsDefined.call(pc ,Scope.SCOPE_SESSION,keys[36])) {
StructDelete.call(pc ,Caster.toStruct(pc.sessionScope()),"a_s_skill4");
}

if(IsDefined.call(pc ,Scope.SCOPE_SESSION,keys[37])) {
StructDelete.call(pc ,Caster.toStruct(pc.sessionScope()),"a_s_skill1lvl");
}

if(IsDefined.call(pc ,Scope.SCOPE_SESSION,keys[38])) {
StructDelete.call(pc ,Caster.toStruct(pc.sessionScope()),"a_s_skill2lvl");
}

if(IsDefined.call(pc ,Scope.SCOPE_SESSION,keys[39])) {
StructDelete.call(pc ,Caster.toStruct(pc.sessionScope()),"a_s_skill3lvl");
}

if(IsDefined.call(pc ,Scope.SCOPE_SESSION,keys[40])) {
// The last pairing uses keys[40]. A new entry needs a key appended in initKeys and a matching
// check here.
StructDelete.call(pc ,Caster.toStruct(pc.sessionScope()),"a_s_skill4lvl");
}

}
// The page produces no value; its only effect is the session deletions above.
return null;
}

/**
 * No function properties are registered, so there is no function body to dispatch to and null is
 * returned.
 */
public Object udfCall(PageContext pc,UDF udf, int functionIndex ) throws Throwable {
return null;
}
public void threadCall(PageContext pc, int threadIndex) throws Throwable  {
}
/**
 * Hands back the caller's default unchanged, since the page declares no arguments.
 */
public Object udfDefaultValue(PageContext pc, int functionIndex, int argumentIndex, Object defaultValue) {
return defaultValue;
}

private final void initKeys() {
	// The array order fixes the indexes used in call. Reordering or inserting entries shifts every
	// later check onto a different name.
	keys=new Collection.Key[]{
	KeyImpl.intern("a_id"),
	KeyImpl.intern("a_nic"),
	KeyImpl.intern("a_power"),
	KeyImpl.intern("a_shipupdate"),
	KeyImpl.intern("a_lastcheck"),
	KeyImpl.intern("a_lastcookie"),
	KeyImpl.intern("a_lastcookie2"),
	KeyImpl.intern("a_lastip"),
	KeyImpl.intern("a_race"),
	KeyImpl.intern("a_planetcount"),
	KeyImpl.intern("a_colonycount"),
	KeyImpl.intern("a_planetlost"),
	KeyImpl.intern("a_fedid"),
	KeyImpl.intern("a_annex"),
	KeyImpl.intern("a_lang"),
	KeyImpl.intern("a_CounterFlag"),
	KeyImpl.intern("d_ci"),
	KeyImpl.intern("d_power"),
	KeyImpl.intern("d_shippower"),
	KeyImpl.intern("a_tick"),
	KeyImpl.intern("a_ci"),
	KeyImpl.intern("a_userid"),
	KeyImpl.intern("a_type"),
	KeyImpl.intern("a_planet"),
	KeyImpl.intern("a_def"),
	KeyImpl.intern("a_pop"),
	KeyImpl.intern("a_housing"),
	KeyImpl.intern("a_commercial"),
	KeyImpl.intern("a_agriculture"),
	KeyImpl.intern("a_industry"),
	KeyImpl.intern("a_mining"),
	KeyImpl.intern("a_s_name"),
	KeyImpl.intern("a_s_lvl"),
	KeyImpl.intern("a_s_skill1"),
	KeyImpl.intern("a_s_skill2"),
	KeyImpl.intern("a_s_skill3"),
	KeyImpl.intern("a_s_skill4"),
	KeyImpl.intern("a_s_skill1lvl"),
	KeyImpl.intern("a_s_skill2lvl"),
	KeyImpl.intern("a_s_skill3lvl"),
	KeyImpl.intern("a_s_skill4lvl")
	};
}

}
