/*
 * Deletes or resets the game data tied to one user id in the datasource named by DS, then restores
 * normal output. DELETE_ID is read through pc.us() and forced to a long, so the text written into
 * every statement is a whole number. A first query named u fetches that user's server value. A
 * second query runs a multi-statement body whose table names join the last digit of the id to
 * u.server. It clears goods, colonies, trade, ships, federation, project and staff links, flags
 * related attack events and may log a restart event.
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
import lucee.runtime.functions.dateTime.CreateODBCDateTime;
import lucee.runtime.functions.dateTime.Now;
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.functions.string.Right;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.Query;
import lucee.runtime.tag.Setting;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.util.KeyConstants;

public final class s_cal_deluser_cfm$cf extends PageImpl {

	private final ImportDefintion[] imports;
	private lucee.runtime.type.Collection.Key[] keys;
	private CIPage[] subs;

	public s_cal_deluser_cfm$cf(PageSource source) {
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

	@Override public long getSourceLastModified() { return 1584230389908L; }
	@Override public long getSourceLength() { return 1389L; }
	@Override public long getCompileTime() { return 1586481874306L; }
	@Override public int getHash() { return -184727676; }

public Object call(PageContext pc )throws Throwable{
// Converted once and reused by every statement. For example, DELETE_ID "1234" becomes 1234 and
// then "1234".
String deleteId=Caster.toString(Caster.toLongValue(pc.us().get(keys[1])));
// Output-only mode is switched on here and switched off again by st_4 at the end of the page.
Setting st_1=(Setting) ((PageContextImpl) pc).use("lucee.runtime.tag.Setting","cfsetting",0,"/var/www/html/ucc/s_cal_deluser.cfm:1");
try{
st_1.hasBody(false);
st_1.setEnablecfoutputonly("yes");
st_1.doStartTag();
// A SKIP_PAGE result from the end tag stops the page with a page-scope Abort. The finally block
// still returns the tag through reuse.
if(st_1.doEndTag()==Tag.SKIP_PAGE)throw Abort.newInstance(Abort.SCOPE_PAGE);
}
finally{
((PageContextImpl) pc).reuse(st_1);
}

pc.write("\r\n");
pc.write("\r\n");
// Text written between outputStart and outputEnd counts as output while output-only mode is on.
// outputEnd sits in a finally block so the pair stays balanced if the query throws.
pc.outputStart();
try{
Query st_2=(Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/s_cal_deluser.cfm:3");
try{
st_2.hasBody(true);
st_2.setDatasource(pc.us().get( keys[0]));
// The name u makes the result readable later. The second query reads u.SERVER through keys[2], so
// this query must run first.
st_2.setName("u");
	int startResult=st_2.doStartTag();
if(startResult!=Tag.SKIP_BODY){
	// initBody redirects pc.write into the tag's body, so the writes below build SQL text instead
	// of response output.
	pc.initBody(st_2,startResult);
	try{
	do{
pc.write("select server from `user` where id=");
pc.writePSQ(deleteId);
}while(st_2.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
	}
	catch(Throwable t){
		// Errors from the body go to the tag's own doCatch.
		st_2.doCatch(t);
	}
	finally{
		// A body buffer is popped only when one was pushed, which is when the start result was not
		// EVAL_BODY_INCLUDE.
		if(startResult!=Tag.EVAL_BODY_INCLUDE)pc.popBody();
		st_2.doFinally();
	}
}
if(st_2.doEndTag()==Tag.SKIP_PAGE)throw Abort.newInstance(Abort.SCOPE_PAGE);
}
finally{
((PageContextImpl) pc).reuse(st_2);
}
}finally{
pc.outputEnd();
}

pc.write("\r\n");
pc.outputStart();
try{
Query st_3=(Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/s_cal_deluser.cfm:4");
try{
st_3.hasBody(true);
st_3.setDatasource(pc.us().get( keys[0]));
	int startResult=st_3.doStartTag();
if(startResult!=Tag.SKIP_BODY){
	pc.initBody(st_3,startResult);
	try{
	do{
pc.write("\r\n");
// The row stays in place; its six goods columns are set to zero.
pc.write("update user_good set g1=0,g2=0,g3=0,g4=0,g5=0,g6=0 where id=");
pc.writePSQ(deleteId);
pc.write(";\r\n");
pc.write("delete from col");
// Table names combine the last digit of the id with the server value. For id 1234 on server 3 this
// gives col43, ship_user43, ship_usero3 and events43.
pc.writePSQ(Right.call(pc,deleteId,1D));
pc.writePSQ(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._U),keys[2])));
pc.write(" where userid=");
pc.writePSQ(deleteId);
pc.write(";\r\n");
pc.write("delete from trade_good_user where userid=");
pc.writePSQ(deleteId);
pc.write(";\r\n");
// log the restart event only when no RESTARTFLAG parameter exists
if( Operator.compare(ParameterExists.call(pc ,"RESTARTFLAG"),"NO")==0) {
pc.write("insert into events");
pc.writePSQ(Right.call(pc,deleteId,1D));
pc.writePSQ(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._U),keys[2])));
pc.write(" (userid, datetime, type, name) values (");
pc.writePSQ(deleteId);
pc.write(", ");
// The current time is inserted as an ODBC datetime literal.
pc.writePSQ(Caster.toString(CreateODBCDateTime.call(pc,Now.call(pc))));
pc.write(",6,'You have restarted... A new Empire emerges');");
}

pc.write("\r\n\r\n");
pc.write("update event_attack");
pc.writePSQ(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._U),keys[2])));
pc.write(" set attackflag=1 where id > ");
// Evaluate builds the variable name from u.server. For server 3 it reads
// application.attack_CounterStart3, and only attack events with a higher id are flagged.
pc.writePSQ(Caster.toString(Evaluate.call(pc ,new Object[]{("application.attack_CounterStart"+Caster.toString(pc.get(pc.us().getCollection(KeyConstants._U),keys[2])))})));
pc.write(" and (source=");
pc.writePSQ(deleteId);
pc.write(" or target=");
pc.writePSQ(deleteId);
pc.write(");\r\n");
pc.write("delete from ship_user");
pc.writePSQ(Right.call(pc,deleteId,1D));
pc.writePSQ(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._U),keys[2])));
pc.write(" where userid=");
pc.writePSQ(deleteId);
pc.write(";\r\n");
// Unlike ship_user, this table name carries only the server value and no id digit.
pc.write("delete from ship_usero");
pc.writePSQ(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._U),keys[2])));
pc.write(" where userid=");
pc.writePSQ(deleteId);
pc.write(";\r\n");
pc.write("delete from fed_apply where userid=");
pc.writePSQ(deleteId);
pc.write(";\r\n");
pc.write("delete from fed_log where userid=");
pc.writePSQ(deleteId);
pc.write(";\r\n");
pc.write("delete from project_user where userid=");
pc.writePSQ(deleteId);
pc.write(";\r\n");
// Staff rows are kept; only their colid link is cleared.
pc.write("update staff set colid=null where userid=");
pc.writePSQ(deleteId);
pc.write(";\r\n");
pc.write("\r\n\r\n");
}while(st_3.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
	}
	catch(Throwable t){
		st_3.doCatch(t);
	}
	finally{
		if(startResult!=Tag.EVAL_BODY_INCLUDE)pc.popBody();
		st_3.doFinally();
	}
}
if(st_3.doEndTag()==Tag.SKIP_PAGE)throw Abort.newInstance(Abort.SCOPE_PAGE);
}
finally{
((PageContextImpl) pc).reuse(st_3);
}
}finally{
pc.outputEnd();
}

pc.write("\r\n\r\n");
Setting st_4=(Setting) ((PageContextImpl) pc).use("lucee.runtime.tag.Setting","cfsetting",0,"/var/www/html/ucc/s_cal_deluser.cfm:21");
try{
st_4.hasBody(false);
// Turns output-only mode back off, pairing with st_1.
st_4.setEnablecfoutputonly("no");
st_4.doStartTag();
if(st_4.doEndTag()==Tag.SKIP_PAGE)throw Abort.newInstance(Abort.SCOPE_PAGE);
}
finally{
((PageContextImpl) pc).reuse(st_4);
}

pc.write("\r\n");
return null;
}

/**
 * No function properties are registered, so null is returned.
 */
public Object udfCall(PageContext pc,UDF udf, int functionIndex ) throws Throwable {
return null;
}
public void threadCall(PageContext pc, int threadIndex) throws Throwable  {
}
public Object udfDefaultValue(PageContext pc, int functionIndex, int argumentIndex, Object defaultValue) {
return defaultValue;
}

private final void initKeys() {
	// Index 0 is the datasource variable, 1 the id to delete and 2 the SERVER column read from u.
	keys=new Collection.Key[]{
	KeyImpl.intern("DS"),
	KeyImpl.intern("DELETE_ID"),
	KeyImpl.intern("SERVER")
	};
}

}
