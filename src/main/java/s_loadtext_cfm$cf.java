/*
 * Makes sure client.lang and the unscoped CLIENT_LANG hold a language code, defaulting to "en",
 * then includes a fixed series of templates under l/ one after another. Every include receives the
 * same page context pc, so variables set by the earlier steps and earlier templates are in place
 * for the later ones. Nothing catches exceptions here, so an error in any include stops the page
 * and skips the remaining templates.
 */
import lucee.runtime.PageContext;
import lucee.runtime.PageContextImpl;
import lucee.runtime.PageSource;
import lucee.runtime.component.ImportDefintion;
import lucee.runtime.config.NullSupportHelper;
import lucee.runtime.exp.PageException;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.interpreter.VariableInterpreter;
import lucee.runtime.op.Operator;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;

/**
 * This class is generated on the fly, and represents a CFML page in Java
 */
public final class s_loadtext_cfm$cf extends lucee.runtime.PageImpl {

	/**
	 * Stays an empty array; getImportDefintions returns a separate empty array.
	 */
	private final ImportDefintion[] imports;
	private static final long serialVersionUID=-3667992527742311643L;
	/**
	 * Interned keys used by position: 0 CLIENT_LANG, 1 LANG.
	 */
	private lucee.runtime.type.Collection.Key[] keys;
	private lucee.runtime.CIPage[] subs;

	/**
	 * constructor of the class
	 * @param source
	 */
	public s_loadtext_cfm$cf(PageSource source) {
		// Fills keys before call can use keys[0] or keys[1].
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
	    // Constant source metadata reported to the runtime; none of it is computed.
	    return 1584230431420L;
	}
	@Override
	public long getSourceLength(){
	    return 1581L;
	}
	@Override
	public long getCompileTime(){
	    return 1586422119451L;
	}
	@Override
	public int getHash(){
	    return 73540037;
	}
	/**
	 * Steps run in a fixed order: set CLIENT_LANG, then param client.lang, then the includes.
	 */
	@Override
	public  java.lang.Object call(lucee.runtime.PageContext pc ) throws Throwable{
		
		pc.write("\r\n\r\n");
		 
//		<cfif ParameterExists("CLIENT_LANG") eq "NO">
if(Operator.compare(ParameterExists.call(pc,"CLIENT_LANG"),"NO")==0){
			 
			// <cfset CLIENT_LANG = client.Lang>
				pc.us().set( keys[0], pc.clientScope().get(keys[1],"en"));
}
		pc.write("\r\n\r\n");
		 
		// <cfparam name="client.lang" default="en">
		Object lang=VariableInterpreter.getVariableEL(pc, "client.lang", NullSupportHelper.NULL(pc));
		// Marks whether "en" was substituted for a missing client.lang, and is passed to subparam
		// with the value.
		boolean langDefaulted=false;
		// Matches only the runtime's NULL sentinel for a missing variable; an existing
		// client.lang, even an empty one, is left as it is.
		if(NullSupportHelper.NULL(pc)==lang){
			lang="en";
			langDefaulted=true;
		}
		((PageContextImpl)pc).subparam("any","client.lang",lang,Double.NaN,Double.NaN,null,-1,langDefaulted);
		pc.write("\r\n\r\n");
		 
		// <cfinclude template="l/p_contact.cfm">
			pc.doInclude("l/p_contact.cfm",false);
		pc.write("\r\n");
		 
		// <cfinclude template="l/p_header.cfm">
			pc.doInclude("l/p_header.cfm",false);
		pc.write("\r\n");
		 
		// <cfinclude template="l/p_invite.cfm">
			pc.doInclude("l/p_invite.cfm",false);
		pc.write("\r\n");
		 
		// <cfinclude template="l/p_login.cfm">
			pc.doInclude("l/p_login.cfm",false);
		pc.write("\r\n");
		 
		// <cfinclude template="l/p_logout.cfm">
			pc.doInclude("l/p_logout.cfm",false);
		pc.write("\r\n");
		 
		// <cfinclude template="l/p_main.cfm">
			pc.doInclude("l/p_main.cfm",false);
		// Blank-line writes only separate groups of includes in the output; they do not affect
		// which templates run.
		pc.write("\r\n\r\n");
		 
		// <cfinclude template="l/pop_help.cfm">
			pc.doInclude("l/pop_help.cfm",false);
		pc.write("\r\n");
		 
		// <cfinclude template="l/pop_planettype.cfm">
			pc.doInclude("l/pop_planettype.cfm",false);
		pc.write("\r\n\r\n");
		 
		// <cfinclude template="l/f_com.cfm">
			pc.doInclude("l/f_com.cfm",false);
		pc.write("\r\n");
		 
		// <cfinclude template="l/f_com_col.cfm">
			pc.doInclude("l/f_com_col.cfm",false);
		pc.write("\r\n");
		 
		// <cfinclude template="l/f_com_explore.cfm">
			pc.doInclude("l/f_com_explore.cfm",false);
		pc.write("\r\n");
		 
		// <cfinclude template="l/f_mi_intel.cfm">
			pc.doInclude("l/f_mi_intel.cfm",false);
		pc.write("\r\n");
		 
		// <cfinclude template="l/f_com_market.cfm">
			pc.doInclude("l/f_com_market.cfm",false);
		pc.write("\r\n");
		 
		// <cfinclude template="l/f_sc_artifact.cfm">
			pc.doInclude("l/f_sc_artifact.cfm",false);
		pc.write("\r\n");
		 
		// <cfinclude template="l/f_com_ship.cfm">
			pc.doInclude("l/f_com_ship.cfm",false);
		pc.write("\r\n");
		 
		// <cfinclude template="l/f_header.cfm">
			pc.doInclude("l/f_header.cfm",false);
		pc.write("\r\n");
		 
		// <cfinclude template="l/f_main.cfm">
			pc.doInclude("l/f_main.cfm",false);
		pc.write("\r\n");
		 
		// <cfinclude template="l/f_main_income.cfm">
			pc.doInclude("l/f_main_income.cfm",false);
		pc.write("\r\n");
		 
		// <cfinclude template="l/f_main_msg.cfm">
			pc.doInclude("l/f_main_msg.cfm",false);
		pc.write("\r\n");
		 
		// <cfinclude template="l/f_main_msgsector.cfm">
			pc.doInclude("l/f_main_msgsector.cfm",false);
		pc.write("\r\n");
		 
		// <cfinclude template="l/f_rank.cfm">
			pc.doInclude("l/f_rank.cfm",false);
		pc.write("\r\n\r\n");
		 
		// <cfinclude template="l/s_com_attack_prev.cfm">
			pc.doInclude("l/s_com_attack_prev.cfm",false);
		pc.write("\r\n");
		 
		// <cfinclude template="l/s_getvalue_race.cfm">
			pc.doInclude("l/s_getvalue_race.cfm",false);
		pc.write("\r\n");
		 
		// <cfinclude template="l/s_getvalue_res.cfm">
			pc.doInclude("l/s_getvalue_res.cfm",false);
		pc.write("\r\n");
		 
		// <cfinclude template="l/s_getvalue_server.cfm">
			pc.doInclude("l/s_getvalue_server.cfm",false);
		pc.write("\r\n");
		 
		// <cfinclude template="l/s_getvalue_ship.cfm">
			pc.doInclude("l/s_getvalue_ship.cfm",false);
		pc.write("\r\n");
		 
		// <cfinclude template="l/s_leftnav_aboutgc.cfm">
			pc.doInclude("l/s_leftnav_aboutgc.cfm",false);
		pc.write("\r\n");
		 
		// <cfinclude template="l/s_leftnav_com.cfm">
			pc.doInclude("l/s_leftnav_com.cfm",false);
		pc.write("\r\n");
		 
		// <cfinclude template="l/s_leftnav_main.cfm">
			pc.doInclude("l/s_leftnav_main.cfm",false);
		pc.write("\r\n");
		 
		// <cfinclude template="l/s_leftnav_other.cfm">
			pc.doInclude("l/s_leftnav_other.cfm",false);
		pc.write("\r\n");
		 
		// <cfinclude template="l/s_leftnav_rank.cfm">
			pc.doInclude("l/s_leftnav_rank.cfm",false);
		pc.write("\r\n");
		 
		// <cfinclude template="l/s_show_colony.cfm">
			pc.doInclude("l/s_show_colony.cfm",false);
		pc.write("\r\n");
		 
		// <cfinclude template="l/s_show_server.cfm">
			pc.doInclude("l/s_show_server.cfm",false);
		pc.write("\r\n");
		
		// The page works only through output and scope changes, so it returns null.
		return null;
		
	}

	/**
	 * No functions are declared (udfs is empty), so dispatch has nothing to run and returns null.
	 */
	@Override
	public java.lang.Object udfCall(PageContext pc,UDF udf, int udfIndex) throws Throwable{
		return null;
	}
	/**
	 * No threads are defined here, so there is nothing to execute.
	 */
	@Override
	public void threadCall(PageContext pc,final int threadIndex) throws Throwable{
	}


	/**
	 * Returns the supplied default unchanged, since this page defines no function parameters.
	 */
	@Override
	public java.lang.Object udfDefaultValue(PageContext pc, int udfIndex,int paramIndex, Object defaultValue) {
		return defaultValue;
	}

	/**
	 * Key order must match the indices used in call: keys[0] names CLIENT_LANG and keys[1] names
	 * LANG in the client scope.
	 */
	private void initKeys() {
		keys=new lucee.runtime.type.Collection.Key[] {
				
				
				KeyImpl.intern("CLIENT_LANG"),
				KeyImpl.intern("LANG")
				
		};
	}
}
