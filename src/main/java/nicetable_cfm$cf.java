/*
 * Lucee custom-tag page that, on the end pass of a tag with a body, rebuilds the body's HTML rows
 * into a styled table. It swaps every "<tr" for a "~" marker and splits on it. Each row piece is
 * then given a new opening tag with a class: a table_row0 header class when the title attribute is
 * "yes", otherwise classes that alternate between table_row1 and table_row2. The rows are wrapped
 * in two nested tables, which take optional width and align attributes. The result is written back
 * to thistag.generatedContent. Working state (row counters and partial strings) is kept in the
 * variables scope for the length of the call.
 */
import javax.servlet.jsp.tagext.Tag;
import lucee.commons.color.ConstantsDouble;
import lucee.runtime.CIPage;
import lucee.runtime.PageContext;
import lucee.runtime.PageContextImpl;
import lucee.runtime.PageImpl;
import lucee.runtime.PageSource;
import lucee.runtime.component.ImportDefintion;
import lucee.runtime.config.NullSupportHelper;
import lucee.runtime.exp.Abort;
import lucee.runtime.exp.PageException;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.functions.string.Replace;
import lucee.runtime.functions.string.ReplaceNoCase;
import lucee.runtime.functions.string.Trim;
import lucee.runtime.interpreter.VariableInterpreter;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.Setting;
import lucee.runtime.type.Array;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.ref.VariableReference;
import lucee.runtime.type.util.KeyConstants;
import lucee.runtime.type.util.ListUtil;

public final class nicetable_cfm$cf extends PageImpl {

	private final ImportDefintion[] imports= new ImportDefintion[] {
	};
	/**
	 * Keys by index: 0 GENERATEDCONTENT, 1 EXECUTIONMODE, 2 THISTAG_GENERATEDCONTENT, 3 ROWCOUNT,
	 * 4 ROWCOUNT2, 5 TEMP_GENERATEDCONTENT, 6 TITLE, 7 TEMP_TABLEHEAD, 8 WIDTH, 9 ALIGN.
	 */
	private Collection.Key[] keys;
	private CIPage[] subs;

	public nicetable_cfm$cf(PageSource ps) {
		initKeys();
		
		udfs = new UDFProperties[]{
		};

		this.setPageSource(ps);
	}
	public long	getVersion(){return -3667992527742311643L;}
	public ImportDefintion[] getImportDefintions() {
		return new ImportDefintion[0];
	}
	public long getSourceLastModified(){return 1577751876938L;}
	public long getSourceLength(){return 3592L;}
	public long getCompileTime(){return 1586426610669L;}
	public int getHash(){return -1146863090;}

	public Object call(PageContext pc) throws Throwable {
		// <cfsetting enablecfoutputonly="yes">
		Setting setting = (Setting) ((PageContextImpl) pc).use("lucee.runtime.tag.Setting", "cfsetting", 0, "/var/www/html/ucc/WEB-INF/lucee/customtags/nicetable.cfm:1");
		// The pooled tag is returned in finally; SKIP_PAGE ends the page through a page-scoped
		// Abort.
		try {
			
			setting.hasBody(false);
			setting.setEnablecfoutputonly("yes");
			setting.doStartTag();
			if(setting.doEndTag()==Tag.SKIP_PAGE) throw Abort.newInstance(Abort.SCOPE_PAGE);
		}
		finally {((PageContextImpl) pc).reuse(setting);}
		// Text written outside outputStart/outputEnd, like this whitespace, is held back by the
		// cfoutput-only mode just enabled.
		pc.write("\r\n\r\n\r\n\r\n\r\n\r\n");
		// <cfif (thistag.generatedContent NEQ "")>
		if(Operator.compare(pc.get(pc.us().getCollection(KeyConstants._THISTAG),keys[0]),"")!=0) {
			
			// <cfif (thistag.executionMode NEQ "start")>
			if(Operator.compare(pc.get(pc.us().getCollection(KeyConstants._THISTAG),keys[1]),"start")!=0) {
				pc.write("\r\n\r\n\r\n");
				// Always-true guard, so the marker steps inside always run. Any "~" already in the
				// body is first swapped for "&2&" so it is not taken as a row break; the "<tr"
				// swap follows. For example, "<tr><td>a~b</td></tr>" becomes
				// "~><td>a&2&b</td></tr>". "</tr" does not match, because it starts with "</".
				if(1 != 0) {
					// <cfset thistag_generatedContent=thistag.generatedContent>
					
					pc.us().set(keys[2],pc.get(pc.us().getCollection(KeyConstants._THISTAG),keys[0]));
					// <cfset thistag_generatedContent=replace(thistag_generatedContent, "~", "&2&", "all")>
					
					pc.us().set(keys[2],Replace.call(pc,Caster.toString(pc.us().get(keys[2])),"~","&2&","all"));
					// <cfset thistag_generatedContent=replaceNoCase(thistag_generatedContent,"<tr","~","all")>
					
					pc.us().set(keys[2],ReplaceNoCase.call(pc,Caster.toString(pc.us().get(keys[2])),"<tr","~","all"));
				}//</cfif>
				pc.write("\r\n\r\n");
				// <cfparam default="yes" name="attributes.title">
				Object value = VariableInterpreter.getVariableEL(pc, "attributes.title", NullSupportHelper.NULL(pc));
				boolean defaulted = false;
				if(NullSupportHelper.NULL(pc) == value) {
					value = "yes";
					defaulted = true;
				}
				((PageContextImpl) pc).subparam("any", "attributes.title", value, Double.NaN, Double.NaN, null, -1, defaulted);
				pc.write("\r\n\r\n\r\n");
				// <cfset rowcount=0>
				
				pc.us().set(keys[3],ConstantsDouble._0);
				// <cfset rowcount2=2>
				
				pc.us().set(keys[4],ConstantsDouble._2);
				pc.write("\r\n");
				// <cfset TEMP_generatedContent=thistag_generatedContent>
				pc.us().set(keys[5],pc.us().get(keys[2]));
				pc.write("\r\n");
				// <cfset thistag_generatedContent="">
				
				pc.us().set(keys[2],"");
				pc.write("\r\n");
				// <cfloop list="#TEMP_generatedContent#" index="i" delimiters="~">
				Array array = ListUtil.listToArrayRemoveEmpty(Caster.toString(pc.us().get(keys[5])), "~");
				int size=array.size();
				VariableReference ref=VariableInterpreter.getVariableReference(pc,"i");
				for(int index=1;index<=size;index++){
					// The loop variable is set through a reference and read back below through the
					// variables scope as i.
					ref.set(pc,array.getE(index));
					pc.write("\r\n");
					// <cfif trim(i) NEQ "">
					if(Operator.compare(Trim.call(pc,Caster.toString(pc.us().get(KeyConstants._I))),"")!=0) {
						// <cfset rowcount=rowcount+1>
						
						pc.us().set(keys[3],Operator.plusRef(pc.us().get(keys[3]),ConstantsDouble._1));
					}//</cfif>
					pc.write("\r\n\r\n");
					// <cfif (Not (trim(i) IS "")) AND (rowcount LTE 1) AND (attributes.title EQ "yes")>
					if(Operator.compare(Trim.call(pc,Caster.toString(pc.us().get(KeyConstants._I))),"")!=0 && Operator.compare(pc.us().get(keys[3]),1.0)<=0 && Operator.compare(pc.get(pc.us().getCollection(KeyConstants._ATTRIBUTES),keys[6]),"yes")==0) {
						pc.write("\r\n");
						// <cfset thistag_generatedContent=thistag_generatedContent & "<tr class=table_row0#i#">
						
						pc.us().set(keys[2],Caster.toString(pc.us().get(keys[2]))+("<tr class=table_row0"+Caster.toString(pc.us().get(KeyConstants._I))));
						pc.write("\r\n");
					}
					// <cfelseif (Not (trim(i) IS "")) AND (rowcount LTE 1) AND (attributes.title EQ "no")>
					else if(Operator.compare(Trim.call(pc,Caster.toString(pc.us().get(KeyConstants._I))),"")!=0 && Operator.compare(pc.us().get(keys[3]),1.0)<=0 && Operator.compare(pc.get(pc.us().getCollection(KeyConstants._ATTRIBUTES),keys[6]),"no")==0) {
						pc.write("\r\n");
						// <cfif rowcount2 EQ 1><cfset rowcount2=2><cfelse><cfset rowcount2=1></cfif>
						if(Operator.compare(pc.us().get(keys[4]),1.0)==0) {
							
							pc.us().set(keys[4],ConstantsDouble._2);
						}
						else {
							
							pc.us().set(keys[4],ConstantsDouble._1);
						}
						pc.write("\r\n");
						// <cfset thistag_generatedContent=thistag_generatedContent & "<tr class=table_row#rowcount2##i#">
						
						pc.us().set(keys[2],Caster.toString(pc.us().get(keys[2]))+("<tr class=table_row"+Caster.toString(pc.us().get(keys[4]))+Caster.toString(pc.us().get(KeyConstants._I))));
						pc.write("\r\n");
					}
					// <cfelseif (Not (trim(i) IS "")) AND (rowcount GT 1)>
					else if(Operator.compare(Trim.call(pc,Caster.toString(pc.us().get(KeyConstants._I))),"")!=0 && Operator.compare(pc.us().get(keys[3]),1.0)>0) {
						pc.write("\r\n");
						// <cfif rowcount2 EQ 1><cfset rowcount2=2><cfelse><cfset rowcount2=1></cfif>
						if(Operator.compare(pc.us().get(keys[4]),1.0)==0) {
							
							pc.us().set(keys[4],ConstantsDouble._2);
						}
						else {
							
							pc.us().set(keys[4],ConstantsDouble._1);
						}
						pc.write("\r\n");
						// <cfset thistag_generatedContent=thistag_generatedContent & "<tr class=table_row#rowcount2##i#">
						
						pc.us().set(keys[2],Caster.toString(pc.us().get(keys[2]))+("<tr class=table_row"+Caster.toString(pc.us().get(keys[4]))+Caster.toString(pc.us().get(KeyConstants._I))));
						pc.write("\r\n");
					}
					// <cfelseif (rowcount EQ 1)>
					else if(Operator.compare(pc.us().get(keys[3]),1.0)==0) {
						pc.write("\r\n");
						// <cfset thistag_generatedContent=thistag_generatedContent & i>
						
						pc.us().set(keys[2],Caster.toString(pc.us().get(keys[2]))+Caster.toString(pc.us().get(KeyConstants._I)));
						pc.write("\r\n");
					}//</cfif>
					pc.write("\r\n");
				}//</cfloop>
				pc.write("\r\n\r\n\r\n\r\n\r\n");
				// <cfset TEMP_tablehead="">
				
				pc.us().set(keys[7],"");
				pc.write("\r\n\r\n");
				// <cfif ParameterExists(attributes.width)>
				if(ParameterExists.call(pc,"ATTRIBUTES.WIDTH")) {
					pc.write("\r\n");
					// <cfset TEMP_tablehead=TEMP_tablehead & " width="&attributes.width>
					
					pc.us().set(keys[7],Caster.toString(pc.us().get(keys[7]))+(" width="+Caster.toString(pc.get(pc.us().getCollection(KeyConstants._ATTRIBUTES),keys[8]))));
					pc.write("\r\n");
				}//</cfif>
				pc.write("\r\n");
				// <cfif ParameterExists(attributes.align)>
				if(ParameterExists.call(pc,"ATTRIBUTES.ALIGN")) {
					pc.write("\r\n");
					// <cfset TEMP_tablehead=TEMP_tablehead & " align="&attributes.align>
					
					pc.us().set(keys[7],Caster.toString(pc.us().get(keys[7]))+(" align="+Caster.toString(pc.get(pc.us().getCollection(KeyConstants._ATTRIBUTES),keys[9]))));
					pc.write("\r\n");
				}//</cfif>
				pc.write("\r\n\r\n\r\n");
				if(1 != 0) {
					// wraps the collected rows in the table markup
					pc.us().set(keys[2],(("\r\n<table cellspacing=0 cellpadding=0 border=0 "+Caster.toString(pc.us().get(keys[7])))+" class=table_back><tr><td>\r\n<table cellspacing=1 cellpadding=1 border=0 width=100%>\r\n")+Caster.toString(pc.us().get(keys[2]))+"\r\n</table></td></tr></table>\r\n");
					// <cfset thistag_generatedContent=replace(thistag_generatedContent,"&2&", "~", "all")>
					
					pc.us().set(keys[2],Replace.call(pc,Caster.toString(pc.us().get(keys[2])),"&2&","~","all"));
					// <cfset thistag.generatedContent=thistag_generatedContent>
					
					pc.set(pc.touch(pc.us(), KeyConstants._THISTAG),keys[0],pc.us().get(keys[2]));
				}//</cfif>
				pc.write("\r\n");
			}
			else {
				pc.write("\r\n");
			}//</cfif>
		}//</cfif>
		pc.write("\r\n\r\n\r\n\r\n\r\n");
		// <cfsetting enablecfoutputonly="no">
		Setting setting1 = (Setting) ((PageContextImpl) pc).use("lucee.runtime.tag.Setting", "cfsetting", 0, "/var/www/html/ucc/WEB-INF/lucee/customtags/nicetable.cfm:106");
		try {
			setting1.hasBody(false);
			setting1.setEnablecfoutputonly("no");
			setting1.doStartTag();
			if(setting1.doEndTag()==Tag.SKIP_PAGE) throw Abort.newInstance(Abort.SCOPE_PAGE);
		}
		finally {((PageContextImpl) pc).reuse(setting1);}
		pc.write("");
		return null;
	}
	/**
	 * udfs is empty, so there are no function or thread bodies to call.
	 */
	public Object udfCall(PageContext pc,UDF udf,int functionIndex) throws Throwable {
		return null;
	}

	public void threadCall(PageContext pc, int threadIndex) throws Throwable {
	}

	public Object udfDefaultValue(PageContext pc,int functionIndex, int argumentIndex, Object defaultValue) {
		return defaultValue;
	}
	/**
	 * Must match the indexes used in call.
	 */
	private final void initKeys(){
		keys=new Collection.Key[]{
			KeyImpl.intern("GENERATEDCONTENT"),KeyImpl.intern("EXECUTIONMODE"),KeyImpl.intern("THISTAG_GENERATEDCONTENT"),KeyImpl.intern("ROWCOUNT"),KeyImpl.intern("ROWCOUNT2"),KeyImpl.intern("TEMP_GENERATEDCONTENT"),KeyImpl.intern("TITLE"),KeyImpl.intern("TEMP_TABLEHEAD"),KeyImpl.intern("WIDTH"),KeyImpl.intern("ALIGN")
		};
	}
}
