/*
 * Sets defaults for several session and client variables, then stores a comma list of allowed type
 * ids in session.adminflagHEtype. The list depends on session.adminflag: when it is at least 1,
 * call() runs queryHeTypes, which selects the he_type ids whose access is at most the flag into
 * the variable ht. call() then joins those ids and drops 200 and 201 from the list. Otherwise the
 * list is the fixed "1,2". The keys array, filled in by initKeys in the constructor, is shared by
 * call and queryHeTypes, so it must exist before either runs.
 */
import javax.servlet.jsp.tagext.IterationTag;
import javax.servlet.jsp.tagext.Tag;
import lucee.runtime.PageContext;
import lucee.runtime.PageContextImpl;
import lucee.runtime.PageSource;
import lucee.runtime.component.ImportDefintion;
import lucee.runtime.config.NullSupportHelper;
import lucee.runtime.exp.Abort;
import lucee.runtime.exp.PageException;
import lucee.runtime.functions.list.ListDeleteAt;
import lucee.runtime.functions.list.ListFind;
import lucee.runtime.functions.query.ValueList;
import lucee.runtime.interpreter.VariableInterpreter;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.Query;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.util.KeyConstants;

/**
 * This class is generated on the fly, and represents a CFML page in Java
 */
public final class s_he_firsttime_cfm$cf extends lucee.runtime.PageImpl {

	/**
	 * Holds an empty array; getImportDefintions builds and returns its own empty array and does
	 * not read this field.
	 */
	private final ImportDefintion[] imports;
	/**
	 * Also returned as the page version by getVersion.
	 */
	private static final long serialVersionUID=-3667992527742311643L;
	/**
	 * Interned keys used by position: 0 ADMINFLAG, 1 DS, 2 ADMINFLAGHETYPE, 3 HT. Reordering
	 * initKeys changes which variable every keys[n] lookup reads or writes.
	 */
	private lucee.runtime.type.Collection.Key[] keys;
	private lucee.runtime.CIPage[] subs;

	/**
	 * constructor of the class
	 * @param source
	 */
	public s_he_firsttime_cfm$cf(PageSource source) {
		// Runs before anything else so that keys is populated before call or queryHeTypes index
		// into it.
		initKeys();
		
		imports=new ImportDefintion[]{};
		udfs=new UDFProperties[]{};
		setPageSource(source);
	}
	@Override
	public long getVersion(){
		return serialVersionUID;
	}
	@Override
	public ImportDefintion[] getImportDefintions(){
		return new ImportDefintion[]{};
	} 
	@Override
	public long getSourceLastModified(){
	    // Fixed source metadata reported to the runtime; these getters return constants and
	    // compute nothing.
	    return 1584230422484L;
	}
	@Override
	public long getSourceLength(){
	    return 1067L;
	}
	@Override
	public long getCompileTime(){
	    return 1586423621357L;
	}
	@Override
	public int getHash(){
	    return -547734837;
	}
	@Override
	public  java.lang.Object call(lucee.runtime.PageContext pc ) throws Throwable{
		
		// <cfparam name="session.adminflag" default="0">
		Object adminflag=VariableInterpreter.getVariableEL(pc, "session.adminflag", NullSupportHelper.NULL(pc));
		// Records whether the default was substituted, and is passed as the last argument of
		// subparam so the runtime can tell an existing value from a supplied default.
		boolean adminflagDefaulted=false;
		// getVariableEL returns the NULL sentinel when session.adminflag is missing, so the
		// identity test matches only a missing variable. An existing value, even "", is kept.
		if(NullSupportHelper.NULL(pc)==adminflag){
			adminflag="0";
			adminflagDefaulted=true;
		}
		((PageContextImpl)pc).subparam("any","session.adminflag",adminflag,Double.NaN,Double.NaN,null,-1,adminflagDefaulted);
		// Each literal write emits the whitespace that sits between tags, so it becomes part of
		// the response.
		pc.write("\r\n");
		 
		// <cfparam name="session.activeflag" default="1">
		Object activeflag=VariableInterpreter.getVariableEL(pc, "session.activeflag", NullSupportHelper.NULL(pc));
		boolean activeflagDefaulted=false;
		if(NullSupportHelper.NULL(pc)==activeflag){
			activeflag="1";
			activeflagDefaulted=true;
		}
		((PageContextImpl)pc).subparam("any","session.activeflag",activeflag,Double.NaN,Double.NaN,null,-1,activeflagDefaulted);
		pc.write("\r\n");
		 
		// <cfparam name="session.heorb" default="1">
		Object heorb=VariableInterpreter.getVariableEL(pc, "session.heorb", NullSupportHelper.NULL(pc));
		boolean heorbDefaulted=false;
		if(NullSupportHelper.NULL(pc)==heorb){
			heorb="1";
			heorbDefaulted=true;
		}
		((PageContextImpl)pc).subparam("any","session.heorb",heorb,Double.NaN,Double.NaN,null,-1,heorbDefaulted);
		pc.write("\r\n");
		 
		// <cfparam name="session.hearchive" default="">
		Object hearchive=VariableInterpreter.getVariableEL(pc, "session.hearchive", NullSupportHelper.NULL(pc));
		boolean hearchiveDefaulted=false;
		if(NullSupportHelper.NULL(pc)==hearchive){
			hearchive="";
			hearchiveDefaulted=true;
		}
		((PageContextImpl)pc).subparam("any","session.hearchive",hearchive,Double.NaN,Double.NaN,null,-1,hearchiveDefaulted);
		pc.write("\r\n");
		 
		// <cfparam name="client.hcsimple" default="1">
		Object hcsimple=VariableInterpreter.getVariableEL(pc, "client.hcsimple", NullSupportHelper.NULL(pc));
		boolean hcsimpleDefaulted=false;
		if(NullSupportHelper.NULL(pc)==hcsimple){
			hcsimple="1";
			hcsimpleDefaulted=true;
		}
		((PageContextImpl)pc).subparam("any","client.hcsimple",hcsimple,Double.NaN,Double.NaN,null,-1,hcsimpleDefaulted);
		pc.write("\r\n");
		 
		// <cfparam name="session.hees0" default="">
		Object hees0=VariableInterpreter.getVariableEL(pc, "session.hees0", NullSupportHelper.NULL(pc));
		boolean hees0Defaulted=false;
		if(NullSupportHelper.NULL(pc)==hees0){
			hees0="";
			hees0Defaulted=true;
		}
		((PageContextImpl)pc).subparam("any","session.hees0",hees0,Double.NaN,Double.NaN,null,-1,hees0Defaulted);
		pc.write("\r\n");
		 
		// <cfparam name="session.hees1" default="">
		Object hees1=VariableInterpreter.getVariableEL(pc, "session.hees1", NullSupportHelper.NULL(pc));
		boolean hees1Defaulted=false;
		if(NullSupportHelper.NULL(pc)==hees1){
			hees1="";
			hees1Defaulted=true;
		}
		((PageContextImpl)pc).subparam("any","session.hees1",hees1,Double.NaN,Double.NaN,null,-1,hees1Defaulted);
		pc.write("\r\n");
		 
		// <cfparam name="session.hees2" default="">
		Object hees2=VariableInterpreter.getVariableEL(pc, "session.hees2", NullSupportHelper.NULL(pc));
		boolean hees2Defaulted=false;
		if(NullSupportHelper.NULL(pc)==hees2){
			hees2="";
			hees2Defaulted=true;
		}
		((PageContextImpl)pc).subparam("any","session.hees2",hees2,Double.NaN,Double.NaN,null,-1,hees2Defaulted);
		pc.write("\r\n");
		 
		// <cfparam name="session.hees3" default="">
		Object hees3=VariableInterpreter.getVariableEL(pc, "session.hees3", NullSupportHelper.NULL(pc));
		boolean hees3Defaulted=false;
		if(NullSupportHelper.NULL(pc)==hees3){
			hees3="";
			hees3Defaulted=true;
		}
		((PageContextImpl)pc).subparam("any","session.hees3",hees3,Double.NaN,Double.NaN,null,-1,hees3Defaulted);
		pc.write("\r\n");
		 
		// <cfparam name="session.hees4" default="">
		Object hees4=VariableInterpreter.getVariableEL(pc, "session.hees4", NullSupportHelper.NULL(pc));
		boolean hees4Defaulted=false;
		if(NullSupportHelper.NULL(pc)==hees4){
			hees4="";
			hees4Defaulted=true;
		}
		((PageContextImpl)pc).subparam("any","session.hees4",hees4,Double.NaN,Double.NaN,null,-1,hees4Defaulted);
		pc.write("\r\n\r\n");
		 
//		 <cfif session.adminflag gte 1>
if(Operator.compare(pc.sessionScope().get( keys[0]),1D)>=0){
			pc.write("\r\n\t");
			// Must come before the ValueList step, which reads the query result ht that this call
			// creates.
			queryHeTypes( pc);
			pc.write("\r\n\t");
			 
			// <cfset adminflagHEtype = ValueList(ht.id)>
				pc.us().set( keys[2], ValueList.call(pc,Caster.toQueryColumn( pc.getCollection( pc.us().getCollection(keys[3]), KeyConstants._ID), pc),","));
			pc.write("\r\n\t");
			 
//			<cfif listfind(adminflagHEtype,"200") gt 0>
if(Operator.compare(ListFind.call(pc,Caster.toString(pc.us().get( keys[2])),"200",","),0D)>0){
				pc.write("\r\n\t\t");
				 
				// <cfset adminflagHEtype = ListDeleteAt(adminflagHEtype,Listfind(adminflagHEtype,"200"))>
					pc.us().set( keys[2], ListDeleteAt.call(pc,Caster.toString(pc.us().get( keys[2])),ListFind.call(pc,Caster.toString(pc.us().get( keys[2])),"200",","),","));
				pc.write("\r\n\t");
}
			pc.write("\r\n\t");
			 
//			<cfif listfind(adminflagHEtype,"201") gt 0>
if(Operator.compare(ListFind.call(pc,Caster.toString(pc.us().get( keys[2])),"201",","),0D)>0){
				pc.write("\r\n\t\t");
				 
				// <cfset adminflagHEtype = ListDeleteAt(adminflagHEtype,Listfind(adminflagHEtype,"201"))>
					pc.us().set( keys[2], ListDeleteAt.call(pc,Caster.toString(pc.us().get( keys[2])),ListFind.call(pc,Caster.toString(pc.us().get( keys[2])),"201",","),","));
				pc.write("\r\n\t");
}
			pc.write("\r\n\t");
			 
			// <cfset session.adminflagHEtype = adminflagHEtype>
				pc.sessionScope().set( keys[2], pc.us().get( keys[2]));
			pc.write("\r\n");
}
		else {
			pc.write("\r\n\t");
			 
			// <cfset session.adminflagHEtype = "1,2">
				pc.sessionScope().set( keys[2], "1,2");
			pc.write("\r\n");
}
		pc.write("\r\n");
		
		// The page's effects are only its output and its scope writes; the return value is null.
		return null;
		
	}

	/**
	 * The page declares no functions (udfs is empty), so there is nothing to dispatch and null is
	 * returned.
	 */
	@Override
	public java.lang.Object udfCall(PageContext pc,UDF udf, int udfIndex) throws Throwable{
		return null;
	}
	@Override
	public void threadCall(PageContext pc,final int threadIndex) throws Throwable{
	}


	/**
	 * With no functions defined, any requested default is handed back unchanged.
	 */
	@Override
	public java.lang.Object udfDefaultValue(PageContext pc, int udfIndex,int paramIndex, Object defaultValue) {
		return defaultValue;
	}

	
				
	/**
	 * Runs the cfquery tag lifecycle. The body text becomes the SQL, the datasource comes from the
	 * variable DS, and the result is stored as ht.
	 */
	private void queryHeTypes(PageContext pc) throws Throwable {
		// Paired with outputEnd in the outer finally, so output handling is restored even when the
		// query throws.
		pc.outputStart();
		try {
		// <cfquery datasource="#DS#" name="ht">
					Query query=(Query) ((PageContextImpl)pc).use(
		"lucee.runtime.tag.Query",
		"cfquery",
		0,
		"/var/www/html/ucc/s_he_firsttime.cfm:13");
					try{
				query.hasBody(true);
				// Reads DS through the unscoped lookup, so DS must already be defined when this
				// page runs.
				query.setDatasource(pc.us().get( keys[1]));
				query.setName("ht");
				int startResult=query.doStartTag();
				// 0 = skip body
				if(startResult!=Tag.SKIP_BODY){
					// Starts capturing the body, which is how the written text reaches the query
					// as its SQL statement.
					pc.initBody(query,startResult);
					try {
		do {
			pc.write("select id from he_type where access<=");
			// writePSQ adds session.adminflag as a query parameter instead of splicing its text
			// into the SQL string.
			pc.writePSQ(Caster.toString( pc.sessionScope().get( keys[0])));
		}
		// 2 = evaluate body again
		while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
	} catch (Throwable t) {
		// Any failure inside the body goes to the tag's own error handling instead of propagating
		// directly.
		query.doCatch(t);
	}finally{
		// 1 = body included without a buffer
		if(startResult!=Tag.EVAL_BODY_INCLUDE)pc.popBody();
		// Called on both success and failure so that the tag can finish its per-use state.
		query.doFinally();
	}
				}
				// 5 = skip rest of page
				if(query.doEndTag()==Tag.SKIP_PAGE)throw Abort.newInstance(Abort.SCOPE_PAGE);
					}
					finally {
						((PageContextImpl)pc).reuse(query);
					}
		}
		finally {
			pc.outputEnd();
		}
		}

	/**
	 * Builds the shared key table. Its order is the contract for every keys[n] used in this class.
	 */
	private void initKeys() {
		keys=new lucee.runtime.type.Collection.Key[] {
				
				
				KeyImpl.intern("ADMINFLAG"),
				KeyImpl.intern("DS"),
				KeyImpl.intern("ADMINFLAGHETYPE"),
				KeyImpl.intern("HT")
				
		};
	}
}
