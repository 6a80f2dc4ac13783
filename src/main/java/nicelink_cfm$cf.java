/*
 * Lucee custom-tag page that writes extra attribute text for a clickable element: an id, mouse and
 * click handlers, and an optional title. It runs in cfoutput-only mode, so only text written
 * between outputStart and outputEnd reaches the response. A numeric processFlag in the variables
 * scope decides whether anything is written. The flag is set either when the tag has no body and
 * an href attribute, or on the end pass of a tag with a body, where the body text becomes the
 * href. A counter in the URL scope gives each written element a distinct id within the request.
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
import lucee.runtime.functions.displayFormatting.HTMLEditFormat;
import lucee.runtime.functions.string.JSStringFormat;
import lucee.runtime.interpreter.VariableInterpreter;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.Setting;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.util.KeyConstants;

public final class nicelink_cfm$cf extends PageImpl {

	private final ImportDefintion[] imports= new ImportDefintion[] {
	};
	/**
	 * Interned keys looked up by index in call; the order set in initKeys must match: 0
	 * PROCESSFLAG, 1 GENERATEDCONTENT, 2 EXECUTIONMODE, 3 HREF, 4 NICELINK_TOTAL, 5 TITLE.
	 */
	private Collection.Key[] keys;
	private CIPage[] subs;

	public nicelink_cfm$cf(PageSource ps) {
		// Must run before call, which reads keys by index.
		initKeys();
		
		udfs = new UDFProperties[]{
		};

		this.setPageSource(ps);
	}
	public long	getVersion(){return -3667992527742311643L;}
	public ImportDefintion[] getImportDefintions() {
		return new ImportDefintion[0];
	}
	public long getSourceLastModified(){return 1577751876778L;}
	public long getSourceLength(){return 2080L;}
	public long getCompileTime(){return 1586423298502L;}
	public int getHash(){return -223621324;}

	public Object call(PageContext pc) throws Throwable {
		// <cfsetting enablecfoutputonly="yes">
		Setting setting = (Setting) ((PageContextImpl) pc).use("lucee.runtime.tag.Setting", "cfsetting", 0, "/var/www/html/ucc/WEB-INF/lucee/customtags/nicelink.cfm:1");
		// The tag object is borrowed from the context's pool, and the finally block hands it back
		// even if a step throws; SKIP_PAGE from doEndTag stops the page with a page-scoped Abort.
		try {
			
			setting.hasBody(false);
			setting.setEnablecfoutputonly("yes");
			setting.doStartTag();
			if(setting.doEndTag()==Tag.SKIP_PAGE) throw Abort.newInstance(Abort.SCOPE_PAGE);
		}
		finally {((PageContextImpl) pc).reuse( setting);}
	
		pc.write("\r\n\r\n");
		// <cfset processFlag=0>
		
		pc.us().set(keys[0],ConstantsDouble._0);
		pc.write("\r\n\r\n");
		// <cfif (thistag.generatedContent EQ "") AND ParameterExists(attributes.href)><cfset processFlag=1></cfif>
		if(Operator.compare(pc.get(pc.us().getCollection(KeyConstants._THISTAG),keys[1]),"")==0 && ParameterExists.call(pc,"ATTRIBUTES.HREF")) {
			
			pc.us().set(keys[0],ConstantsDouble._1);
		}
		pc.write("\r\n\r\n");
		// <cfif (thistag.generatedContent NEQ "") AND (thistag.executionMode NEQ "start")>
		if(Operator.compare(pc.get(pc.us().getCollection(KeyConstants._THISTAG),keys[1]),"")!=0 && Operator.compare(pc.get(pc.us().getCollection(KeyConstants._THISTAG),keys[2]),"start")!=0) {
			pc.write("\r\n");
			// <cfset Attributes.href=THISTAG.generatedContent>
			pc.set(pc.touch(pc.us(), KeyConstants._ATTRIBUTES),keys[3],pc.get(pc.us().getCollection(KeyConstants._THISTAG),keys[1]));
			// <cfset thistag.generatedContent="">
			
			pc.set(pc.touch(pc.us(), KeyConstants._THISTAG),keys[1],"");
			// <cfset processFlag=1>
			
			pc.us().set(keys[0],ConstantsDouble._1);
			pc.write("\r\n");
		}
		pc.write("\r\n\r\n\r\n\r\n");
		// <cfif processFlag IS 1>
		if(Operator.compare(pc.us().get(keys[0]),1.0)==0) {
			pc.write("\r\n\r\n");
			// <cfparam default="0" name="url.nicelink_total">
			Object value = VariableInterpreter.getVariableEL(pc, "url.nicelink_total", NullSupportHelper.NULL(pc));
			boolean defaulted = false;
			if(NullSupportHelper.NULL(pc) == value) {
				value = "0";
				defaulted = true;
			}
			((PageContextImpl) pc).subparam("any", "url.nicelink_total", value, Double.NaN, Double.NaN, null, -1, defaulted);
			pc.write("\r\n");
			// <cfset url.nicelink_total=url.nicelink_total+1>
			pc.urlScope().set(keys[4],Operator.plusRef(pc.urlScope().get(keys[4]),ConstantsDouble._1));
			pc.write("\r\n");
			// <cfoutput> id="n_#url.nicelink_total#" onmouseover="NLcso('n_#url.nicelink_total#');" onmouseout="NLcso2('n_#url.nicelink_total#');" onclick="NLcso3('n_#url.nicelink_total#'); location.href='#Attributes.href#';" <cfif ParameterExists(attributes.title)>title="#attributes.title#"</cfif> </cfoutput>
			pc.outputStart();
			try {
				pc.write(" id=\"n_");
				pc.write(lucee.runtime.op.Caster.toString(pc.urlScope().get(keys[4])));
				pc.write("\" onmouseover=\"NLcso('n_");
				pc.write(lucee.runtime.op.Caster.toString(pc.urlScope().get(keys[4])));
				pc.write("');\" onmouseout=\"NLcso2('n_");
				pc.write(lucee.runtime.op.Caster.toString(pc.urlScope().get(keys[4])));
				pc.write("');\" onclick=\"NLcso3('n_");
				pc.write(lucee.runtime.op.Caster.toString(pc.urlScope().get(keys[4])));
				pc.write("'); location.href='");
				// The href sits inside a JavaScript string inside a double-quoted HTML attribute,
				// so it is JS-escaped first and then HTML-escaped. For example, a"b becomes a\"b,
				// then a\&quot;b, which the browser decodes back to a\"b before the script runs.
				pc.write(HTMLEditFormat.call(pc, JSStringFormat.call(pc, lucee.runtime.op.Caster.toString(pc.get(pc.us().getCollection(KeyConstants._ATTRIBUTES),keys[3])))));
				pc.write("';\" ");
				if(ParameterExists.call(pc,"ATTRIBUTES.TITLE")) {
					pc.write("title=\"");
					// The title is a plain attribute value, so HTML escaping alone is applied.
					pc.write(HTMLEditFormat.call(pc, lucee.runtime.op.Caster.toString(pc.get(pc.us().getCollection(KeyConstants._ATTRIBUTES),keys[5]))));
					pc.write("\"");
				}
				pc.write(" ");
			}
			finally {
				pc.outputEnd();
			}
			pc.write("\r\n");
		}//</cfif>
		pc.write("\r\n\r\n");
		// <cfsetting enablecfoutputonly="no">
		Setting setting1 = (Setting) ((PageContextImpl) pc).use("lucee.runtime.tag.Setting", "cfsetting", 0, "/var/www/html/ucc/WEB-INF/lucee/customtags/nicelink.cfm:52");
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
	 * No functions or threads are declared (udfs is empty), so these hooks have nothing to
	 * dispatch.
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
	 * Index order here is what call relies on.
	 */
	private final void initKeys(){
		keys=new Collection.Key[]{
			KeyImpl.intern("PROCESSFLAG"),KeyImpl.intern("GENERATEDCONTENT"),KeyImpl.intern("EXECUTIONMODE"),KeyImpl.intern("HREF"),KeyImpl.intern("NICELINK_TOTAL"),KeyImpl.intern("TITLE")
		};
	}
}
