/*
 * Builds the page for one request: it blocks direct access, picks which sub-page to show from
 * url.p, stores a checked language in the client scope and renders the chosen sub-page into
 * tempcontent. It then wraps that captured content in a fixed HTML head, navigation bars and
 * footer. The constructor fills the interned key table before anything else, and every scope
 * lookup in call depends on that table. Statements in call run strictly in order, because later
 * steps read values that earlier steps set: url.P, client.LANGUAGE, XW, idir and tempcontent.
 */
import javax.servlet.jsp.tagext.BodyTag;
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
import lucee.runtime.exp.ExpressionException;
import lucee.runtime.exp.PageException;
import lucee.runtime.functions.decision.IsDefined;
import lucee.runtime.functions.decision.IsNumeric;
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.interpreter.VariableInterpreter;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.util.KeyConstants;

public final class i_p_cfm$cf extends PageImpl {

	
	/**
	 * Stays empty. The constructor assigns it an empty array, and getImportDefintions builds its
	 * own empty array instead of returning this one.
	 */
	private final ImportDefintion[] imports;
	public  long getVersion(){return -3667992527742311643l;}
	public  lucee.runtime.component.ImportDefintion[] getImportDefintions(){return new ImportDefintion[0];}
	private CIPage[] subs;
    /**
     * Interned scope keys, filled by initKeys: 0 LANGUAGE, 1 XW, 2 S_GC__IMAGESLOW, 3 REF, 4 IDIR,
     * 5 TEMPCONTENT. The constructor must run initKeys before call uses keys[n], or the lookups
     * hit a null array.
     */
    private lucee.runtime.type.Collection.Key[] keys;
    
    public i_p_cfm$cf(PageSource ps) {
		// Runs first so the key table exists before the rest of construction and before any call.
		initKeys();
		imports = new ImportDefintion[]{
		};
		
		udfs=new UDFProperties[]{
		};
		setPageSource(ps);
	}
	
	public  long getSourceLastModified(){return 1587671621750l;}
	public  long getSourceLength(){return 8188l;}
	public  long getCompileTime(){return 1587671623990l;}
	public int getHash() {return 1381676526;}
	
	/**
	 * Renders the whole page, top to bottom. Each sub-page choice that fails falls back to
	 * aboutgc, and exceptions of a type not listed in a catch propagate to the caller.
	 */
	public  Object call(PageContext pageContext) throws Throwable{
	
	// ParameterExists returns false when IHASRUNFLAG is not defined, and false compares equal to
	// the string NO. So the message and abort run only when that flag is missing.
	if(Operator.compare(ParameterExists.call(pageContext ,"IHASRUNFLAG"),"NO")==0){
	pageContext.outputStart();
	try {
	pageContext.write("Direct access violation");
	}
	finally {
	pageContext.outputEnd();
	}
	/* cfabort */lucee.runtime.tag.Abort cfabort_ = (lucee.runtime.tag.Abort)((PageContextImpl)pageContext).use("lucee.runtime.tag.Abort","cfabort",0,"/var/www/html/ucc/i_p.cfm:1");
	try{
	cfabort_.doStartTag();
	// A SKIP_PAGE result turns into a page-scope Abort, which ends the request here.
	if(cfabort_.doEndTag()==Tag.SKIP_PAGE)throw Abort.newInstance(Abort.SCOPE_PAGE);
	}
	finally{//tag finally
	((PageContextImpl)pageContext).reuse(cfabort_);
	}
	}
	pageContext.write("\r\n" +
					"\r\n" +
					"\r\n" +
					"");
	// The first-time include runs only when the client has no DOWNLOADFLAG.
	if(Operator.compare(ParameterExists.call(pageContext ,"client.DOWNLOADFLAG"),"NO")==0){
	pageContext.doInclude("s_i_firsttime.cfm",false);
	}
	pageContext.write("\r\n" +
					"\r\n" +
					"");
	if(ParameterExists.call(pageContext ,"url.P")){
	pageContext.write("\r\n" +
					"\r\n" +
					"\t");
	// A url.P that contains a space, dot, slash, backslash, equals sign or hyphen is replaced
	// outright. For example, p=../x contains a dot and becomes aboutgc, so the later include never
	// gets path characters from the URL.
	if((Operator.ct(pageContext.urlScope().get(KeyConstants._P),(" ")) || Operator.ct(pageContext.urlScope().get(KeyConstants._P),(".")) || Operator.ct(pageContext.urlScope().get(KeyConstants._P),("/")) || Operator.ct(pageContext.urlScope().get(KeyConstants._P),("\\")) || Operator.ct(pageContext.urlScope().get(KeyConstants._P),("=")) || Operator.ct(pageContext.urlScope().get(KeyConstants._P),("-")))){
	pageContext.write("\r\n" +
					"\t\t");
	pageContext.urlScope().set(KeyConstants._P,(("aboutgc")));
	pageContext.write("\r\n" +
					"\t");
	}
	else {
	pageContext.write("\r\n" +
					"\t\t");
	// The current cfcatch value is saved here and put back in the finally block, so a catch
	// handled in this block does not leak into later code.
	PageException previousCatch=pageContext.getCatch();
	try{
	pageContext.write("\r\n" +
					"\t\t\t");
	// a page name that is not a valid variable name falls back to the default page
	pageContext.setVariable((("temp_")+Caster.toString(pageContext.urlScope().get(KeyConstants._P))),(ConstantsDouble._1));
	pageContext.write("\r\n" +
					"\t\t\t\r\n" +
					"\t\t\t\r\n" +
					"\t\t\t\r\n" +
					"\t\t\t\r\n" +
					"\t\t\t\r\n" +
					"\t\t\t\r\n" +
					"\t\t\t\r\n" +
					"\t\t\t\r\n" +
					"\t\t");
	}
	catch(Throwable t){
	// Aborts are rethrown unchanged so that a cfabort is never treated as an error.
	if(Abort.isAbort(t))throw t;
	PageException tpe=Caster.toPageException(t);

		// Each of the nine listed exception types is recorded as the current catch and resets
		// url.P to aboutgc. Any other type is recorded as unhandled and rethrown.
		if(tpe.typeEqual("Application")){
pageContext.setCatch(tpe,true,true);
pageContext.urlScope().set(KeyConstants._P,(("aboutgc")));
		}
		else if(tpe.typeEqual("Database")){
pageContext.setCatch(tpe,true,true);
pageContext.urlScope().set(KeyConstants._P,(("aboutgc")));
		}
		else if(tpe.typeEqual("Template")){
pageContext.setCatch(tpe,true,true);
pageContext.urlScope().set(KeyConstants._P,(("aboutgc")));
		}
		else if(tpe.typeEqual("Object")){
pageContext.setCatch(tpe,true,true);
pageContext.urlScope().set(KeyConstants._P,(("aboutgc")));
		}
		else if(tpe.typeEqual("missingInclude")){
pageContext.setCatch(tpe,true,true);
pageContext.urlScope().set(KeyConstants._P,(("aboutgc")));
		}
		else if(tpe.typeEqual("Lock")){
pageContext.setCatch(tpe,true,true);
pageContext.urlScope().set(KeyConstants._P,(("aboutgc")));
		}
		else if(tpe.typeEqual("Custom_type")){
pageContext.setCatch(tpe,true,true);
pageContext.urlScope().set(KeyConstants._P,(("aboutgc")));
		}
		else if(tpe.typeEqual("Security")){
pageContext.setCatch(tpe,true,true);
pageContext.urlScope().set(KeyConstants._P,(("aboutgc")));
		}
		else if(tpe.typeEqual("Expression")){
pageContext.setCatch(tpe,true,true);
pageContext.urlScope().set(KeyConstants._P,(("aboutgc")));
		}
		else{
pageContext.setCatch(tpe,false,true);
throw tpe;
		}
	}
	finally{
	pageContext.setCatch(previousCatch);
	}
	pageContext.write("\r\n" +
					"\t");
	}
	pageContext.write("\r\n" +
					"");
	}
	else {
	pageContext.write("\r\n" +
					"\t");
	// With no url.P at all, the page shown is main.
	pageContext.urlScope().set(KeyConstants._P,(("main")));
	pageContext.write("\r\n" +
					"");
	}
	pageContext.write("\r\n" +
					"\r\n" +
					"");
	if(ParameterExists.call(pageContext ,"url.LANGUAGE")){
	pageContext.write("\r\n" +
					"\t");
	// A language is accepted only when it is numeric and a matching application variable exists.
	// For example, language=2 is stored only if application.lang2 is defined. A value such as abc,
	// or a number with no matching entry, falls through to the else branch.
	if((IsNumeric.call(pageContext , pageContext.urlScope().get(keys[0])) && IsDefined.call(pageContext ,("application.lang")+Caster.toString(pageContext.urlScope().get(keys[0]))))){
	pageContext.write("\r\n" +
					"\t\t");
	pageContext.clientScope().set(keys[0],(pageContext.urlScope().get(keys[0])));
	pageContext.write("\r\n" +
					"\t");
	}
	else {
	pageContext.write("\r\n" +
					"\t\t");
	// The default language 1 is set only when the client has none yet. An earlier valid choice is
	// kept when a later URL value is rejected.
	if(Operator.compare(ParameterExists.call(pageContext ,"client.LANGUAGE"),"NO")==0){
	pageContext.write("\r\n" +
					"\t\t\t");
	pageContext.clientScope().set(keys[0],(ConstantsDouble._1));
	pageContext.write("\r\n" +
					"\t\t");
	}
	pageContext.write("\r\n" +
					"\t");
	}
	pageContext.write("\r\n" +
					"");
	}
	else {
	if(Operator.compare(ParameterExists.call(pageContext ,"client.LANGUAGE"),"NO")==0){
	pageContext.write("\r\n" +
					"\t");
	pageContext.clientScope().set(keys[0],(ConstantsDouble._1));
	pageContext.write("\r\n" +
					"");
	}
	}
	pageContext.write("\r\n" +
					"");
	// Copies the client language into the unscoped variable XW. The Evaluate calls in the head
	// section append XW to application key names.
	pageContext.us().set(keys[1],(pageContext.clientScope().get(keys[0])));
	pageContext.write("\r\n" +
					"");
	boolean isDefaultValue_0=false;
	// idir comes from an existing variables-scope value if there is one. Otherwise it falls back to application
	// S_GC__IMAGESLOW (keys[2]). If both are missing the request fails with the idir message.
	Object idir = VariableInterpreter.getVariableEL(pageContext ,("variables.idir"),(NullSupportHelper.NULL(pageContext)));
	// The check compares by identity: it succeeds only when getVariableEL returned the same null
	// sentinel that was passed in as its default.
	if(NullSupportHelper.NULL(pageContext)==idir) {
	Object appValue_;
	if((appValue_=pageContext.applicationScope().get((keys[2])))==null)
		throw new ExpressionException("The required parameter [idir] was not provided.");
	idir = appValue_;
	isDefaultValue_0=true;
	}
	
	((PageContextImpl)pageContext).subparam("any",("idir"),idir,Double.NaN,Double.NaN,null,-1,isDefaultValue_0);
	pageContext.write("\r\n" +
					"\r\n" +
					"");
	PageException previousCatch=pageContext.getCatch();
	try{
	pageContext.write("\r\n" +
					"\t");
	/* cfsavecontent */lucee.runtime.tag.SaveContent cfsavecontent_ = (lucee.runtime.tag.SaveContent)((PageContextImpl)pageContext).use("lucee.runtime.tag.SaveContent","cfsavecontent",0,"/var/www/html/ucc/i_p.cfm:50");
	try{
	// Whatever the included sub-page writes is captured into the variable tempcontent instead of
	// going straight to the response.
	cfsavecontent_.setVariable((("tempcontent")));
	int scBodyCont_=cfsavecontent_.doStartTag();
	if(scBodyCont_!=Tag.SKIP_BODY){
	pageContext.initBody(cfsavecontent_,scBodyCont_);
	try{
	do{
	// The included file name is p_ plus url.P plus .cfm. For example, p=main includes p_main.cfm.
	// The body loop repeats only while doAfterBody asks for another buffered pass.
	pageContext.doInclude((("p_")+Caster.toString(pageContext.urlScope().get(KeyConstants._P)))+(".cfm"),false);
	}
	while(cfsavecontent_.doAfterBody()==BodyTag.EVAL_BODY_BUFFERED);
	}
	catch(Throwable cfsavecontent_catch){
	cfsavecontent_.doCatch(cfsavecontent_catch);
	}
	finally{
	// A body buffer is pushed only when the start tag did not return EVAL_BODY_INCLUDE, so it is
	// popped only in that case. This keeps the output stack balanced even when the include throws.
	if(scBodyCont_!=Tag.EVAL_BODY_INCLUDE) pageContext.popBody();
	cfsavecontent_.doFinally();
	}
	}
	if(cfsavecontent_.doEndTag()==Tag.SKIP_PAGE)throw Abort.newInstance(Abort.SCOPE_PAGE);
	}
	finally{//tag finally
	((PageContextImpl)pageContext).reuse(cfsavecontent_);
	}
	pageContext.write("\r\n" +
					"\t\r\n" +
					"");
	}
	catch(Throwable t){
	if(Abort.isAbort(t))throw t;
	PageException tpe=Caster.toPageException(t);

		// Only a missing sub-page is handled here. It sets url.REF to Error.WrongURL and includes
		// p_aboutgc.cfm directly into the current output rather than into tempcontent. Every other
		// error type is rethrown.
		if(tpe.typeEqual("missingInclude")){
pageContext.setCatch(tpe,true,true);
pageContext.write("\r\n" +
					"\t\t");
pageContext.urlScope().set((keys[3]),(("Error.WrongURL")));
pageContext.write("\r\n" +
					"\t\t");
pageContext.doInclude((("p_")+("aboutgc"))+(".cfm"),false);
pageContext.write("\r\n" +
					"\t\t");
// url.P is set to aboutgc after the fallback include, so later code sees the page that was
// actually shown.
pageContext.urlScope().set(KeyConstants._P,(("aboutgc")));
pageContext.write("\r\n" +
					"\t");
		}
		else{
pageContext.setCatch(tpe,false,true);
throw tpe;
		}
	}
	finally{
	pageContext.setCatch(previousCatch);
	}
	pageContext.write("\r\n" +
					"\r\n" +
					"");
	// The full HTML document is written only when tempcontent exists.
	if(ParameterExists.call(pageContext ,"TEMPCONTENT")){
	pageContext.write("\r\n" +
					"");
	pageContext.outputStart();
	try {
	pageContext.write("\r\n" +
					"<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.0 Transitional//EN\">\r\n" +
					"<html>\r\n" +
					"<head>\r\n" +
					"<title>Unification Wars</title>\r\n" +
					"<meta http-equiv=\"Content-Type\" content=\"text/html; charset=");
	// The key name is built from text plus the language number. With XW equal to 1, this evaluates
	// application.langbcode21 for the charset.
	pageContext.write((/*evaluate*/Caster.toString(Evaluate.call(pageContext ,new Object[]{("application.langbcode2")+Caster.toString(pageContext.us().get(keys[1]))}))));
	pageContext.write("\">\r\n" +
					"<META HTTP-EQUIV=\"Content-Language\" CONTENT=\"");
	// With XW equal to 1, this reads application.langbcode1 as the content language.
	pageContext.write((/*evaluate*/Caster.toString(Evaluate.call(pageContext ,new Object[]{("application.langbcode")+Caster.toString(pageContext.us().get(keys[1]))}))));
	pageContext.write("\">\r\n" +
					"<meta name=\"description\" content=\"");
	pageContext.write((/*evaluate*/Caster.toString(Evaluate.call(pageContext ,new Object[]{("application.langd2_")+Caster.toString(pageContext.us().get(keys[1]))}))));
	pageContext.write("\">\r\n" +
					"<meta name=\"keywords\" content=\"");
	pageContext.write((/*evaluate*/Caster.toString(Evaluate.call(pageContext ,new Object[]{("application.langd3_")+Caster.toString(pageContext.us().get(keys[1]))}))));
	pageContext.write("\">\r\n" +
					"<meta name=\"Classification\" content=\"");
	pageContext.write((/*evaluate*/Caster.toString(Evaluate.call(pageContext ,new Object[]{("application.langd4_")+Caster.toString(pageContext.us().get(keys[1]))}))));
	pageContext.write("\">\r\n" +
					"<META NAME=\"RESOURCE-TYPE\" CONTENT=\"DOCUMENT\">\r\n" +
					"<META NAME=\"DISTRIBUTION\" CONTENT=\"GLOBAL\">\r\n" +
					"<META NAME=\"RATING\" CONTENT=\"GENERAL\">\r\n" +
					"<META NAME=\"ROBOTS\" CONTENT=\"INDEX, FOLLOW\">\r\n" +
					"<meta name=\"robots\" content=\"imageindex,imageclick\">\r\n" +
					"<META NAME=\"REVISIT-AFTER\" CONTENT=\"7 DAYS\">\r\n" +
					"<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">\r\n" +
					"\r\n" +
					"\r\n" +
					"\r\n" +
					"<link rel=\"stylesheet\" href=\"styles/legacy.css\"/>\r\n" +
					"<link rel=\"stylesheet\" href=\"styles/pstyle.css\"/>\r\n" +
					"<link rel=\"stylesheet\" href=\"styles/responsive.css\"/>\r\n" +
					"<link rel=\"stylesheet\" type=\"text/css\" href=\"CSS/util.css\">\r\n" +
					"<link rel=\"stylesheet\" type=\"text/css\" href=\"CSS/main.css\">\r\n" +
					"<link rel=\"stylesheet\" href=\"https://maxcdn.bootstrapcdn.com/bootstrap/3.4.1/css/bootstrap.min.css\">\r\n" +
					"\r\n" +
					"<script src=\"");
	// The script paths are prefixed with the idir value resolved earlier, so idir is expected to
	// end with a path separator.
	pageContext.write(Caster.toString(pageContext.us().get(keys[4])));
	pageContext.write("i_js.js\"></script>\r\n" +
					"<script src=\"");
	pageContext.write(Caster.toString(pageContext.us().get(keys[4])));
	pageContext.write("i_jspop.js\"></script>\r\n" +
					"\r\n" +
					"</head>\r\n" +
					"");
	}
	finally {
	pageContext.outputEnd();
	}
	pageContext.write("\r\n" +
					"\r\n" +
					"\r\n" +
					"\r\n" +
					"\r\n" +
					"\r\n" +
					"");
	pageContext.outputStart();
	try {
	pageContext.write("\r\n" +
					"\r\n" +
					"<div class=\"mobileHide\">\r\n" +
					"\r\n" +
					"<div class=\"container-fluid\" style=\"margin: auto; width: 75%;\">\r\n" +
					"<nav class=\"navbar navbar-default\" style=\"background-color: rgb(0,2,1,0.45);\">\r\n" +
					"\r\n" +
					"  <div class=\"navbar-header\">\r\n" +
					"    <a href=\"https://www.northwind.example\"><img src=\"i/Wolfren3.png\" alt=\"Northwind Logo\" width=\"140px\" height=\"45px\"></a>\r\n" +
					"\t\t</div>\r\n" +
					"\t\t<ul class=\"nav navbar-nav\">\r\n" +
					"\t\t <li>\r\n" +
					"\t\t\t <a class=\"mainNav\" href=\"https://northwind.example\">Northwind Home</a>\r\n" +
					"\t\t </li>\r\n" +
					"\t\t <li>\r\n" +
					"\t\t\t <a class=\"mainNav\" href=\"https://ucc.northwind.example\">Unification Wars</a>\r\n" +
					"\t\t </li>\r\n" +
					"\t\t <li>\r\n" +
					"\t\t\t <a class=\"mainNav\" href=\"hef.cfm?f=he&ch=1\">Forum</a>\r\n" +
					"\t\t </li>\r\n" +
					"\t </ul>\r\n" +
					"\r\n" +
					"\t <ul class=\"nav navbar-nav navbar-right\" style=\"padding-right: 1.25%;\">\r\n" +
					"\t\t<li>\r\n" +
					"\t\t\t<a class=\"mainNav\" href=\"https://ucc.northwind.example\">Login</a>\r\n" +
					"\t\t</li>\r\n" +
					"\t\t<li>\r\n" +
					"\t\t\t<a class=\"mainNav2\" href=\"i.cfm?p=signup\">Join</a>\r\n" +
					"\t\t</li>\r\n" +
					"\t</ul>\r\n" +
					"\r\n" +
					"</nav>\r\n" +
					"</div>\r\n" +
					"\r\n" +
					"</div>\r\n" +
					"\r\n" +
					"<div class=\"mobileShow\">\r\n" +
					"\r\n" +
					"\t<div class=\"container-fluid\" style=\"margin: auto; width: auto; padding: 0.5% 1%;\">\r\n" +
					"\t");
	pageContext.write("<nav class=\"navbar navbar-default\" style=\"background-color: rgb(0,2,1,0.45); min-height: auto; margin-bottom: 3px;\">\r\n" +
					"\r\n" +
					"\t  <div class=\"navbar-header\">\r\n" +
					"\t    <a href=\"https://www.northwind.example\"><img src=\"i/Wolfren3.png\" alt=\"Northwind Logo\" width=\"40px\" height=\"25px\"></a>\r\n" +
					"\t\t\t</div>\r\n" +
					"\t\t\t<ul class=\"nav navbar-nav\" style=\"padding: none;\">\r\n" +
					"\t\t\t <li style=\"display: inline;\">\r\n" +
					"\t\t\t\t <a class=\"mainNav\" style=\"font-size: 12px; padding: none !important;\" href=\"https://northwind.example\">Northwind Home</a>\r\n" +
					"\t\t\t </li>\r\n" +
					"\t\t\t <li style=\"display: inline;\">\r\n" +
					"\t\t\t\t <a class=\"mainNav\" style=\"font-size: 12px; padding: none !important;\" href=\"https://ucc.northwind.example\">Unification Wars</a>\r\n" +
					"\t\t\t </li>\r\n" +
					"\t\t\t <li style=\"display: inline;\">\r\n" +
					"\t\t\t\t <a class=\"mainNav\" style=\"font-size: 12px; padding: none !important;\" href=\"hef.cfm?f=he&ch=1\">Forum</a>\r\n" +
					"\t\t\t </li>\r\n" +
					"\t\t </ul>\r\n" +
					"\r\n" +
					"\t\t <ul class=\"nav navbar-nav navbar-right\" style=\"padding-right: 1.25%;\">\r\n" +
					"\t\t\t<li>\r\n" +
					"\t\t\t\t<a class=\"mainNav\" style=\"font-size: 12px; padding: none !important;\" href=\"https://ucc.northwind.example\">Login");
	pageContext.write("</a>\r\n" +
					"\t\t\t</li>\r\n" +
					"\t\t\t<li>\r\n" +
					"\t\t\t\t<a class=\"mainNav2\" style=\"font-size: 12px; padding: none !important;\" href=\"i.cfm?p=signup\">Join</a>\r\n" +
					"\t\t\t</li>\r\n" +
					"\t\t</ul>\r\n" +
					"\r\n" +
					"\t</nav>\r\n" +
					"\t</div>\r\n" +
					"\r\n" +
					"</div>\r\n" +
					"\r\n" +
					"\r\n" +
					"\r\n" +
					"");
	// Places the captured sub-page output between the navigation bars and the fixed footer.
	pageContext.write(Caster.toString(pageContext.us().get(keys[5])));
	pageContext.write("\r\n" +
					"\r\n" +
					"\r\n" +
					"\r\n" +
					"\r\n" +
					"\r\n" +
					"\r\n" +
					"\r\n" +
					"<table class=\"DefaultLogin\" style=\"width: 100%; position: fixed; left: 0; bottom: 0; border: 0;\"><tr><td style=\"text-align: center; padding: 0;\">\r\n" +
					"\r\n" +
					"\t© &nbsp; Northwind Games 2020 &nbsp; &nbsp;\r\n" +
					"\t<a href=\"\"> Terms & Conditions </a> &nbsp; | &nbsp;\r\n" +
					"\t<a href=\"\"> Contact </a>\r\n" +
					"\r\n" +
					"</td></tr></table>\r\n" +
					"\r\n" +
					"\r\n" +
					"\r\n" +
					"");
	}
	finally {
	pageContext.outputEnd();
	}
	pageContext.write("\r\n" +
					"\r\n" +
					"\r\n" +
					"");
	}
	pageContext.write("\r\n" +
					"\r\n" +
					"");
	/* cfsetting */lucee.runtime.tag.Setting cfsetting_ = (lucee.runtime.tag.Setting)((PageContextImpl)pageContext).use("lucee.runtime.tag.Setting","cfsetting",0,"/var/www/html/ucc/i_p.cfm:215");
	try{
	cfsetting_.hasBody(false);
	// Turns cfoutput-only mode off at the end of the page. Every write above that is wrapped in
	// outputStart and outputEnd marks an output region for that mode.
	cfsetting_.setEnablecfoutputonly(("no"));
	cfsetting_.doStartTag();
	// As with the abort tag, a SKIP_PAGE result ends the request through a page-scope Abort.
	if(cfsetting_.doEndTag()==Tag.SKIP_PAGE)throw Abort.newInstance(Abort.SCOPE_PAGE);
	}
	finally{//tag finally
	((PageContextImpl)pageContext).reuse(cfsetting_);
	}
	
	pageContext.write("\r\n");
	
		return null;
	}
	
	/**
	 * The udfs table is empty, so there is no function body to dispatch to, and this returns null.
	 */
	public  Object udfCall(PageContext pageContext,lucee.runtime.type.UDF udf,int udfIndex) throws Throwable{
		
		return null;
	}
	
	
	
	public void threadCall(PageContext pageContext,int threadIndex) throws Throwable{
	}
	
	/**
	 * Returns the caller's default unchanged, because no function here declares parameter
	 * defaults.
	 */
	public Object udfDefaultValue(PageContext pageContext, int functionIndex,int paramIndex,Object defaultValue){
	return defaultValue;
	}
	
	/**
	 * Keys are interned so that repeated lookups share one key object per name. The array order is
	 * fixed because call refers to entries by index.
	 */
	private final void initKeys(){
		keys=new lucee.runtime.type.Collection.Key[]{
			KeyImpl.intern(("LANGUAGE")),
			KeyImpl.intern(("XW")),
			KeyImpl.intern(("S_GC__IMAGESLOW")),
			KeyImpl.intern(("REF")),
			KeyImpl.intern(("IDIR")),
			KeyImpl.intern(("TEMPCONTENT"))
		};
	}
}
