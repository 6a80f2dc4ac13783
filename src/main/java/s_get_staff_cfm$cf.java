/*
 * Runs one page request that loads staff rows into the session cache. If ATTRIBUTES.id is defined
 * and session.staffList already exists, that id becomes TEMPID, and the page selects that one
 * staff row by id. Otherwise it selects every row whose userid equals the session USERID. A first
 * pass over the result deletes each row's cached session entries, and a second, identical query
 * writes them back with fresh values. Between the two passes, session.staffList is updated. The
 * "staff<id>…" and "staffc<colid>…" key patterns are shared with other pages that read the
 * session.
 */
import javax.servlet.jsp.tagext.IterationTag;
import javax.servlet.jsp.tagext.Tag;

import lucee.runtime.CIPage;
import lucee.runtime.PageContext;
import lucee.runtime.PageContextImpl;
import lucee.runtime.PageImpl;
import lucee.runtime.PageSource;
import lucee.runtime.component.ImportDefintion;
import lucee.runtime.exp.Abort;
import lucee.runtime.exp.PageException;
import lucee.runtime.functions.list.ListAppend;
import lucee.runtime.functions.list.ListFind;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.functions.query.ValueList;
import lucee.runtime.functions.struct.StructDelete;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.Query;
import lucee.runtime.tag.QueryParam;
import lucee.runtime.tag.Setting;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.scope.Undefined;
import lucee.runtime.type.util.KeyConstants;
import lucee.runtime.util.NumberIterator;

/**
 * The page body lives entirely in call. The class declares no user functions or threads, so the
 * hooks for those do nothing.
 */
public final class s_get_staff_cfm$cf extends PageImpl {
	
	/**
	 * Interned names used by call. Each entry is indexed as marked in initKeys, so reordering that
	 * array changes which variable each lookup reads.
	 */
	private Collection.Key[] keys;
	private CIPage[] subs;
	private final ImportDefintion[] imports = new ImportDefintion[0];
	

	/**
	 * keys must be filled before call runs, because every scope lookup in call indexes into it.
	 */
	public s_get_staff_cfm$cf(PageSource ps){
		initKeys();
		// An empty UDF table matches udfCall returning null, since the page defines no functions.
		udfs=new UDFProperties[0];
		setPageSource(ps);
	}
	
	@Override
	public long getVersion(){
		// This value and the ones returned by the getters below are fixed literals with no
		// computation. The runtime reads them as metadata for this page.
		return -3667992527742311643L;
	}
	
	@Override
	public ImportDefintion[] getImportDefintions() {
		return new ImportDefintion[0];
	}

	@Override
    public long getSourceLastModified(){
    	return 1587242594329L;
    }
	
	@Override
    public long getSourceLength(){
    	return 3018;
    }
	
	@Override
    public long getCompileTime(){
    	return 1587268883459L;
    }
	
	@Override
    public int getHash(){
    	return 1866347561;
    }
	
	@Override
	public Object call(PageContext pageContext) throws Throwable {
// us is the undefined scope. Unqualified names such as TEMPID, and the query columns while a loop
// is active, are read and written through it.
PageContextImpl pci = ((PageContextImpl)pageContext);
Undefined us = pageContext.us();

// <cfsetting enablecfoutputonly="yes">
Setting _tag0=(Setting)pci.use("lucee.runtime.tag.Setting","cfsetting",0,"/var/www/html/ucc/s_get_staff.cfm:1");
// Output-only mode is switched on here and off again by the matching setting near the end, so
// change the two together. The tag comes from a pool and is returned in finally even if it throws.
try{
_tag0.hasBody(false);
_tag0.setEnablecfoutputonly("yes");
_tag0.doStartTag();
// A SKIP_PAGE result from any tag becomes a page-scope Abort, which stops the rest of call.
if(_tag0.doEndTag()==Tag.SKIP_PAGE) throw Abort.newInstance(Abort.SCOPE_PAGE);
}finally{
pci.reuse(_tag0);
}
pageContext.write("\r\n\r\n\r\n\r\n");

// <cfif isDefined("ATTRIBUTES.id")>
if(ParameterExists.call(pageContext,"ATTRIBUTES.ID")){
pageContext.write("\r\n\t");
// <cfif isDefined("session.staffList")>
if(ParameterExists.call(pageContext,"session.STAFFLIST")){
pageContext.write("\r\n\t\t");
// TEMPID is only set when both ATTRIBUTES.id and session.staffList exist. Whichever query branch
// runs below depends on this single assignment.
us.set(keys[0],pageContext.get(us.getCollection(KeyConstants._ATTRIBUTES),KeyConstants._ID));
pageContext.write("\r\n\t");
}
pageContext.write("\r\n");
}
pageContext.write("\r\n\r\n");
// <cfquery name="FUCK_MINISTERS" datasource="#CALLER.DS#">
pageContext.outputStart();
// outputStart and outputEnd bracket the query so the SQL text written in its body is captured. The
// outer finally keeps them balanced on error.
try{
Query _tag1=(Query)pci.use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/s_get_staff.cfm:16");
try{
_tag1.hasBody(true);
// The datasource name is read from CALLER.DS, so the including page must define DS.
_tag1.setDatasource(pageContext.get(us.getCollection(KeyConstants._CALLER),keys[1]));
_tag1.setName("FUCK_MINISTERS");
// The body is a do-while loop. The written text forms the SQL, and the tag decides through
// doAfterBody whether to run it again.
int doInitBody=_tag1.doStartTag();
if(doInitBody!=Tag.SKIP_BODY){
pageContext.initBody(_tag1,doInitBody);
try{
do{
pageContext.write("\r\n\tSELECT *\r\n\tFROM staff\r\n\tWHERE ");
// <cfif isDefined("TEMPID")>
if(ParameterExists.call(pageContext,"TEMPID")){
// With TEMPID present, the id goes in as a numeric bound parameter rather than as SQL text.
pageContext.write("id=");
// <cfqueryparam value="#TEMPID#" cfsqltype="cf_sql_numeric">
QueryParam _tag4=(QueryParam)pci.use("lucee.runtime.tag.QueryParam","cfqueryparam",0,"/var/www/html/ucc/s_get_staff.cfm:20");
try{
_tag4.setValue(us.get(keys[0]));
_tag4.setCfsqltype("cf_sql_numeric");
_tag4.doStartTag();
if(_tag4.doEndTag()==Tag.SKIP_PAGE) throw Abort.newInstance(Abort.SCOPE_PAGE);
}finally{
pci.reuse(_tag4);
}
}
// <cfelse>
else{
pageContext.write("userid=");
// Without TEMPID, the session USERID is written into the SQL text through writePSQ, and all of
// that user's staff rows are selected.
pageContext.writePSQ(Caster.toString(pageContext.sessionScope().get(keys[2])));
}
pageContext.write("\r\n\tORDER BY colid DESC\r\n");
}while(_tag1.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
}catch(Throwable _t){
// Any throwable from building the body is handed to the tag's doCatch.
_tag1.doCatch(_t);
}finally{
// popBody runs only when the body was buffered, meaning doStartTag did not return
// EVAL_BODY_INCLUDE. This mirrors initBody.
if(doInitBody!=Tag.EVAL_BODY_INCLUDE)
pageContext.popBody();
_tag1.doFinally();
}
}
if(_tag1.doEndTag()==Tag.SKIP_PAGE) throw Abort.newInstance(Abort.SCOPE_PAGE);
}finally{
pci.reuse(_tag1);
}
}finally{
pageContext.outputEnd();
}
pageContext.write("\r\n\r\n");
lucee.runtime.type.Query FUCK_MINISTERS=pageContext.getQuery("FUCK_MINISTERS");
int id=pageContext.getId();
// The current row is saved before looping and restored in finally, so the query's position is the
// same after the loop as before it.
int currentrow=FUCK_MINISTERS.getCurrentrow(id);
// With zero rows the loop and its scope changes are skipped entirely.
if(FUCK_MINISTERS.getRecordcount()>0){
NumberIterator iterator=NumberIterator.load(1,FUCK_MINISTERS.getRecordcount());
// Adding the query to the undefined scope makes unqualified names such as ID and COLID resolve to
// the current row's columns. removeQuery in finally undoes this.
us.addQuery(FUCK_MINISTERS);
int row=0;
try{
while(iterator.isValid(row+1) && FUCK_MINISTERS.go(iterator.current(),id)){
row=iterator.current();
pageContext.write("\r\n\t");
// <cfscript>
if(true){
// Deletes every per-staff session key for this row's ID. For example, ID 7 removes staff7,
// staff7_colid, staff7_lvl and the other suffixes down to staff7_skill4lvl.
StructDelete.call(pageContext,Caster.toStruct(pageContext.sessionScope()),"staff".concat(Caster.toString(us.get(KeyConstants._ID))));
StructDelete.call(pageContext,Caster.toStruct(pageContext.sessionScope()),"staff".concat(Caster.toString(us.get(KeyConstants._ID))).concat("_colid"));
StructDelete.call(pageContext,Caster.toStruct(pageContext.sessionScope()),"staff".concat(Caster.toString(us.get(KeyConstants._ID))).concat("_lvl"));
StructDelete.call(pageContext,Caster.toStruct(pageContext.sessionScope()),"staff".concat(Caster.toString(us.get(KeyConstants._ID))).concat("_skill"));
StructDelete.call(pageContext,Caster.toStruct(pageContext.sessionScope()),"staff".concat(Caster.toString(us.get(KeyConstants._ID))).concat("_exp"));
StructDelete.call(pageContext,Caster.toStruct(pageContext.sessionScope()),"staff".concat(Caster.toString(us.get(KeyConstants._ID))).concat("_skill1"));
StructDelete.call(pageContext,Caster.toStruct(pageContext.sessionScope()),"staff".concat(Caster.toString(us.get(KeyConstants._ID))).concat("_skill1lvl"));
StructDelete.call(pageContext,Caster.toStruct(pageContext.sessionScope()),"staff".concat(Caster.toString(us.get(KeyConstants._ID))).concat("_skill2"));
StructDelete.call(pageContext,Caster.toStruct(pageContext.sessionScope()),"staff".concat(Caster.toString(us.get(KeyConstants._ID))).concat("_skill2lvl"));
StructDelete.call(pageContext,Caster.toStruct(pageContext.sessionScope()),"staff".concat(Caster.toString(us.get(KeyConstants._ID))).concat("_skill3"));
StructDelete.call(pageContext,Caster.toStruct(pageContext.sessionScope()),"staff".concat(Caster.toString(us.get(KeyConstants._ID))).concat("_skill3lvl"));
StructDelete.call(pageContext,Caster.toStruct(pageContext.sessionScope()),"staff".concat(Caster.toString(us.get(KeyConstants._ID))).concat("_skill4"));
StructDelete.call(pageContext,Caster.toStruct(pageContext.sessionScope()),"staff".concat(Caster.toString(us.get(KeyConstants._ID))).concat("_skill4lvl"));
// The staffc keys are built from the row's COLID and SKILLn columns, and each one is deleted only
// if session.KeyExists reports it. For COLID 3 and SKILL1 "mining", the keys checked are staffc3
// and staffc3_mining.
if(Caster.toBooleanValue(pageContext.getFunction(pageContext.sessionScope(),keys[3],new Object[]{"staffc".concat(Caster.toString(us.get(keys[4])))})))
StructDelete.call(pageContext,Caster.toStruct(pageContext.sessionScope()),"staffc".concat(Caster.toString(us.get(keys[4]))));
if(Caster.toBooleanValue(pageContext.getFunction(pageContext.sessionScope(),keys[3],new Object[]{"staffc".concat(Caster.toString(us.get(keys[4]))).concat("_").concat(Caster.toString(us.get(keys[5])))})))
StructDelete.call(pageContext,Caster.toStruct(pageContext.sessionScope()),"staffc".concat(Caster.toString(us.get(keys[4]))).concat("_").concat(Caster.toString(us.get(keys[5]))));
if(Caster.toBooleanValue(pageContext.getFunction(pageContext.sessionScope(),keys[3],new Object[]{"staffc".concat(Caster.toString(us.get(keys[4]))).concat("_").concat(Caster.toString(us.get(keys[6])))})))
StructDelete.call(pageContext,Caster.toStruct(pageContext.sessionScope()),"staffc".concat(Caster.toString(us.get(keys[4]))).concat("_").concat(Caster.toString(us.get(keys[6]))));
if(Caster.toBooleanValue(pageContext.getFunction(pageContext.sessionScope(),keys[3],new Object[]{"staffc".concat(Caster.toString(us.get(keys[4]))).concat("_").concat(Caster.toString(us.get(keys[7])))})))
StructDelete.call(pageContext,Caster.toStruct(pageContext.sessionScope()),"staffc".concat(Caster.toString(us.get(keys[4]))).concat("_").concat(Caster.toString(us.get(keys[7]))));
if(Caster.toBooleanValue(pageContext.getFunction(pageContext.sessionScope(),keys[3],new Object[]{"staffc".concat(Caster.toString(us.get(keys[4]))).concat("_").concat(Caster.toString(us.get(keys[8])))})))
StructDelete.call(pageContext,Caster.toStruct(pageContext.sessionScope()),"staffc".concat(Caster.toString(us.get(keys[4]))).concat("_").concat(Caster.toString(us.get(keys[8]))));
}
// </cfscript>
pageContext.write("\r\n");
}
}finally{
FUCK_MINISTERS.go(currentrow,id);
us.removeQuery();
NumberIterator.release(iterator);
}
}
pageContext.write("\r\n\r\n\r\n");
// <cfquery name="s" datasource="#CALLER.DS#">
pageContext.outputStart();
try{
// This is the same SQL and the same TEMPID or USERID choice as the first query. The result is
// named s, and the rest of the page reads it.
Query _tag2=(Query)pci.use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/s_get_staff.cfm:52");
try{
_tag2.hasBody(true);
_tag2.setDatasource(pageContext.get(us.getCollection(KeyConstants._CALLER),keys[1]));
_tag2.setName("s");
int doInitBody=_tag2.doStartTag();
if(doInitBody!=Tag.SKIP_BODY){
pageContext.initBody(_tag2,doInitBody);
try{
do{
pageContext.write("select * from staff where ");
// <cfif isDefined("TEMPID")>
if(ParameterExists.call(pageContext,"TEMPID")){
pageContext.write("id=");
// <cfqueryparam value="#TEMPID#" cfsqltype="cf_sql_numeric">
QueryParam _tag5=(QueryParam)pci.use("lucee.runtime.tag.QueryParam","cfqueryparam",0,"/var/www/html/ucc/s_get_staff.cfm:52");
try{
_tag5.setValue(us.get(keys[0]));
_tag5.setCfsqltype("cf_sql_numeric");
_tag5.doStartTag();
if(_tag5.doEndTag()==Tag.SKIP_PAGE) throw Abort.newInstance(Abort.SCOPE_PAGE);
}finally{
pci.reuse(_tag5);
}
}
// <cfelse>
else{
pageContext.write("userid=");
pageContext.writePSQ(Caster.toString(pageContext.sessionScope().get(keys[2])));
}
pageContext.write(" order by colid desc");
}while(_tag2.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
}catch(Throwable _t){
_tag2.doCatch(_t);
}finally{
if(doInitBody!=Tag.EVAL_BODY_INCLUDE)
pageContext.popBody();
_tag2.doFinally();
}
}
if(_tag2.doEndTag()==Tag.SKIP_PAGE) throw Abort.newInstance(Abort.SCOPE_PAGE);
}finally{
pci.reuse(_tag2);
}
}finally{
pageContext.outputEnd();
}
pageContext.write("\r\n");
// <cfif isDefined("TEMPID")>
if(ParameterExists.call(pageContext,"TEMPID")){
pageContext.write("\r\n\t");
// <cfif NOT ListFind(session.staffList,TEMPID)>
if(Operator.compare(ListFind.call(pageContext,Caster.toString(pageContext.sessionScope().get(keys[9])),Caster.toString(us.get(keys[0])),","),0.0)==0){
pageContext.write("\r\n\t\t");
pageContext.sessionScope().set(keys[9],ListAppend.call(pageContext,Caster.toString(pageContext.sessionScope().get(keys[9])),Caster.toString(us.get(keys[0])),","));
pageContext.write("\r\n\t");
}
pageContext.write("\r\n");
}
// <cfelse>
else{
pageContext.write("\r\n\t");
// Without TEMPID, the list is replaced outright by the comma-joined ID column of s. It therefore
// reflects only this user's current rows.
pageContext.sessionScope().set(keys[9],ValueList.call(pageContext,Caster.toQueryColumn(pageContext.getCollection(us.getCollection(KeyConstants._S),KeyConstants._ID),pageContext),","));
pageContext.write("\r\n");
}
pageContext.write("\r\n");
lucee.runtime.type.Query s=pageContext.getQuery("s");
int sId=pageContext.getId();
// This is the same save, push and restore pattern as the first loop, applied to s.
int sCurrentrow=s.getCurrentrow(sId);
if(s.getRecordcount()>0){
NumberIterator sIterator=NumberIterator.load(1,s.getRecordcount());
us.addQuery(s);
int sRow=0;
try{
while(sIterator.isValid(sRow+1) && s.go(sIterator.current(),sId)){
sRow=sIterator.current();
pageContext.write("\r\n");
// <cfscript>
if(true){
// Rewrites the per-staff entries that the first loop deleted, now taking them from the current row
// of s. For example, ID 7 gets session.staff7 set to NAME and session.staff7_colid set to COLID.
pageContext.setVariable("session.staff".concat(Caster.toString(us.get(KeyConstants._ID))),us.get(KeyConstants._NAME));
pageContext.setVariable("session.staff".concat(Caster.toString(us.get(KeyConstants._ID))).concat("_colid"),us.get(keys[4]));
pageContext.setVariable("session.staff".concat(Caster.toString(us.get(KeyConstants._ID))).concat("_lvl"),us.get(keys[10]));
pageContext.setVariable("session.staff".concat(Caster.toString(us.get(KeyConstants._ID))).concat("_skill"),us.get(keys[11]));
pageContext.setVariable("session.staff".concat(Caster.toString(us.get(KeyConstants._ID))).concat("_exp"),us.get(keys[12]));
pageContext.setVariable("session.staff".concat(Caster.toString(us.get(KeyConstants._ID))).concat("_skill1"),us.get(keys[5]));
pageContext.setVariable("session.staff".concat(Caster.toString(us.get(KeyConstants._ID))).concat("_skill1lvl"),us.get(keys[13]));
pageContext.setVariable("session.staff".concat(Caster.toString(us.get(KeyConstants._ID))).concat("_skill2"),us.get(keys[6]));
pageContext.setVariable("session.staff".concat(Caster.toString(us.get(KeyConstants._ID))).concat("_skill2lvl"),us.get(keys[14]));
pageContext.setVariable("session.staff".concat(Caster.toString(us.get(KeyConstants._ID))).concat("_skill3"),us.get(keys[7]));
pageContext.setVariable("session.staff".concat(Caster.toString(us.get(KeyConstants._ID))).concat("_skill3lvl"),us.get(keys[15]));
pageContext.setVariable("session.staff".concat(Caster.toString(us.get(KeyConstants._ID))).concat("_skill4"),us.get(keys[8]));
pageContext.setVariable("session.staff".concat(Caster.toString(us.get(KeyConstants._ID))).concat("_skill4lvl"),us.get(keys[16]));
// The staffc entries are written only when COLID is not empty. staffc<colid> maps back to the
// staff ID.
if(Operator.compare(us.get(keys[4]),"")!=0){
pageContext.setVariable("session.staffc".concat(Caster.toString(us.get(keys[4]))),us.get(KeyConstants._ID));
// Each non-empty SKILLn adds staffc<colid>_<skill> holding that skill's level. For COLID 3, SKILL1
// "mining" and SKILL1LVL 2, this sets session.staffc3_mining to 2. An empty skill adds no key.
if(Operator.compare(us.get(keys[5]),"")!=0){
pageContext.setVariable("session.staffc".concat(Caster.toString(us.get(keys[4]))).concat("_").concat(Caster.toString(us.get(keys[5]))),us.get(keys[13]));
}
if(Operator.compare(us.get(keys[6]),"")!=0){
pageContext.setVariable("session.staffc".concat(Caster.toString(us.get(keys[4]))).concat("_").concat(Caster.toString(us.get(keys[6]))),us.get(keys[14]));
}
if(Operator.compare(us.get(keys[7]),"")!=0){
pageContext.setVariable("session.staffc".concat(Caster.toString(us.get(keys[4]))).concat("_").concat(Caster.toString(us.get(keys[7]))),us.get(keys[15]));
}
if(Operator.compare(us.get(keys[8]),"")!=0){
pageContext.setVariable("session.staffc".concat(Caster.toString(us.get(keys[4]))).concat("_").concat(Caster.toString(us.get(keys[8]))),us.get(keys[16]));
}
}
}
// </cfscript>
pageContext.write("\r\n");
}
}finally{
// Restores the saved row position and pops s from the scope, even if a write above failed.
s.go(sCurrentrow,sId);
us.removeQuery();
NumberIterator.release(sIterator);
}
}
pageContext.write("\r\n\r\n");
// <cfsetting enablecfoutputonly="no">
Setting _tag3=(Setting)pci.use("lucee.runtime.tag.Setting","cfsetting",0,"/var/www/html/ucc/s_get_staff.cfm:82");
try{
_tag3.hasBody(false);
// Turns output-only mode back off, pairing with the setting at the top of call.
_tag3.setEnablecfoutputonly("no");
_tag3.doStartTag();
if(_tag3.doEndTag()==Tag.SKIP_PAGE) throw Abort.newInstance(Abort.SCOPE_PAGE);
}finally{
pci.reuse(_tag3);
}
pageContext.write("\r\n");
return null;
	}
	

	@Override
	public Object udfCall(PageContext pageContext, UDF udf, int functionIndex)throws Throwable{
		// No functions are declared, so there is nothing to dispatch.
		return null;
	}
	@Override
	public void threadCall(PageContext pageContext, int threadIndex)throws Throwable{
	}
	
	
	@Override
	public Object udfDefaultValue(PageContext pageContext, int functionIndex, int argumentIndex, Object defaultValue){
		// The supplied default is passed through unchanged, since no function arguments exist.
		return defaultValue;
	}
	
	/**
	 * These entries are indexed 0 to 16 in the order used by call. For example, index 4 is COLID,
	 * and indexes 13 to 16 are the per-skill level columns.
	 */
	private void initKeys(){
		keys=new Collection.Key[]{
			KeyImpl.intern("TEMPID"),//0
			KeyImpl.intern("DS"),//1
			KeyImpl.intern("USERID"),//2
			KeyImpl.intern("KeyExists"),//3
			KeyImpl.intern("COLID"),//4
			KeyImpl.intern("SKILL1"),//5
			KeyImpl.intern("SKILL2"),//6
			KeyImpl.intern("SKILL3"),//7
			KeyImpl.intern("SKILL4"),//8
			KeyImpl.intern("STAFFLIST"),//9
			KeyImpl.intern("LVL"),//10
			KeyImpl.intern("SKILL"),//11
			KeyImpl.intern("EXP"),//12
			KeyImpl.intern("SKILL1LVL"),//13
			KeyImpl.intern("SKILL2LVL"),//14
			KeyImpl.intern("SKILL3LVL"),//15
			KeyImpl.intern("SKILL4LVL")//16
		};
	}
}
