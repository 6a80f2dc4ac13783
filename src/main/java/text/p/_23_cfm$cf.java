/*
 * Renders a CFML page that either credits a fixed bonus to one of the player's colonies or, when
 * no colony is named in the URL, shows a table of colonies to pick from. call reads url, session,
 * application and unscoped variables and writes HTML through pageContext.write. In the credit path
 * it also runs one cfquery tag whose body holds three UPDATE statements. Every lookup in call goes
 * through the keys array by position, so that array must exist before call runs; the constructor
 * builds it first. The remaining overrides return fixed metadata or do nothing, as the page
 * defines no functions or threads.
 */
package text.p;

import javax.servlet.jsp.tagext.IterationTag;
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
import lucee.runtime.functions.dateTime.DateAdd;
import lucee.runtime.functions.dateTime.Now;
import lucee.runtime.functions.displayFormatting.FormatBaseN;
import lucee.runtime.functions.displayFormatting.NumberFormat;
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.functions.list.ListFind;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.functions.string.Right;
import lucee.runtime.functions.string.Trim;
import lucee.runtime.functions.string.UCase;
import lucee.runtime.interpreter.VariableInterpreter;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.Query;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.util.KeyConstants;
import lucee.runtime.type.util.ListUtil;

public final class _23_cfm$cf extends PageImpl {

	private final ImportDefintion[] imports;

	/**
	 * Index order is fixed by initKeys (0 BONUS, 1 COL_L, 2 CI, 3 POWER, 4 DS, 5 USERID, 6 SERVER,
	 * 7 XW, 8 RC, 9 SELECTSYSTEMTYPE, 10 FRF, 11 RANURL); call reads entries by number, so
	 * reordering the list silently changes which variable each access hits.
	 */
	private lucee.runtime.type.Collection.Key[] keys;

	private CIPage[] subs;

	public  _23_cfm$cf( PageSource source) {
		
		// Runs before anything else so keys is filled before call can be invoked.
		initKeys();
		this.imports=new ImportDefintion[]{ };
		super.udfs=new UDFProperties[] {};
		this.setPageSource(source);
	}
	/**
	 * This getter and the four that follow return fixed literals; nothing in this class reads
	 * them.
	 */
	public final long getVersion() {
		
		return -3667992527742311643L;
	}
	
	public final ImportDefintion[] getImportDefintions() {
        
        // Builds a fresh empty array on each call instead of returning the imports field, which is
        // also empty.
        return new ImportDefintion[0];
        
	}
	public final long getSourceLastModified() {
		
		return 1584230500724L;
	}

	public final long getSourceLength() {
		
		return 4310L;
	}

	public final long getCompileTime() {
		
		return 1586439632413L;
	}
	public final int getHash() {
		
		return -536420281;
	}

	public final Object call(PageContext pageContext) throws Throwable {

	PageContextImpl pci=(PageContextImpl) pageContext; 

	// BONUS is set before the branch because both paths read it: the credit path adds it to the
	// planet and power, and the listing path prints it.
	pageContext.us().set(keys[0], Caster.toDouble(16000.0));
	
	pageContext.write("\r\n\r\n");
	
	// Each outputStart is paired with an outputEnd in a finally block, so the output state is
	// restored even if a write or lookup throws.
	pageContext.outputStart();
	try{
	
	pageContext.write("<b>");
	
	// read the application key directly so url.id is never evaluated as an expression
	pageContext.write(
	Caster.toString(
	pageContext.applicationScope().get(KeyImpl.init("en_project_"+Caster.toString(pageContext.urlScope().get(KeyConstants._ID))))
	)
	);
	
	pageContext.write("</b><br><br>");
	}
	finally {
	
	pageContext.outputEnd();
	}
	
	pageContext.write("\r\n\r\n");
	
	// Picks the path: url.CI present leads to the credit path; otherwise the colony listing is
	// rendered.
	if(
	ParameterExists.call(pageContext,"url.CI")
	)
	{
	
	pageContext.write("\r\n\t");
	
	// ListFind returns the 1-based position of url.CI in session.COL_L, or 0 if it is absent. With
	// COL_L "12,40" and CI "40" it returns 2 and the credit runs; with CI "7" it returns 0 and
	// only whitespace is written.
	if(
	Operator.compare(
	ListFind.call(pageContext,
	Caster.toString(pageContext.sessionScope().get(keys[1])),
	Caster.toString(pageContext.urlScope().get(keys[2])))
	,
	0.0)
	!=0)
	{
	
	pageContext.write("\r\n\t\t");
	
	// The condition is the constant 1, so this block runs whenever the colony check above passes.
	if(
	1
	!=0)
	{
	
	// The session variable name is built at runtime, so it is read through Evaluate and written
	// back with setVariable. For example, a planet value of 50000 becomes 66000 with BONUS 16000.
	pageContext.setVariable("session.col_"+Caster.toString(pageContext.urlScope().get(keys[2]))+"_planet",
	Operator.plusRef(
	Evaluate.call(pageContext, new Object[]{"session.col_"+Caster.toString(pageContext.urlScope().get(keys[2]))+"_planet"}),
	pageContext.us().get(keys[0])
	)
	);
	
	// Power grows by fifty times the bonus: 50 × 16000 = 800000 per credit.
	pageContext.sessionScope().set(keys[3],
	Operator.plusRef(
	pageContext.sessionScope().get(keys[3]),
	Operator.multiplyRef(
	ConstantsDouble._50,
	pageContext.us().get(keys[0])
	)
	)
	);
	}
	
	pageContext.write("\r\n\t\t");
	
	pageContext.outputStart();
	try{
	
	Query query;
	// The Query tag instance comes from the page context's tag pool; the finally block at the end
	// hands it back with reuse, so use and reuse must stay paired.
	query=(Query)
	pci.use(
	"lucee.runtime.tag.Query", "cfquery", 
	0
	, "/var/www/html/ucc/text/p/23.cfm:22");
	try{
	
	query.hasBody(true);
	
	// The datasource is whatever value the unscoped DS variable holds when the page runs.
	query.setDatasource(pageContext.us().get(keys[4]));
	
	int doAsBody=query.doStartTag();
	// 0 = skip body
	if(doAsBody!=Tag.SKIP_BODY) {
	
	// initBody redirects writes to the tag's body, so the strings below become SQL text rather
	// than page output until popBody.
	pageContext.initBody(query,doAsBody);
	 
	try{
	do {
	
	// Writes made while the body is active build the SQL; values are spliced in with writePSQ.
	pageContext.write("\r\n\t\tupdate`user`\r\n\t\tset power=");
	
	pageContext.writePSQ(Caster.toString(pageContext.sessionScope().get(keys[3])));
	
	pageContext.write(",shipupdate=shipupdate+1\r\n\t\twhere id=");
	
	pageContext.writePSQ(Caster.toString(pageContext.sessionScope().get(keys[5])));
	
	pageContext.write("; \r\n\t\tupdate col");
	
	// The table name is "col" plus the last character of session.USERID plus session.SERVER. For
	// example, USERID 1234 with SERVER "b" gives col4b.
	pageContext.writePSQ(
	Right.call(pageContext,
	Caster.toString(pageContext.sessionScope().get(keys[5])),
	1.0)
	);
	
	pageContext.writePSQ(Caster.toString(pageContext.sessionScope().get(keys[6])));
	
	pageContext.write("\r\n\t\tset planet=");
	
	// This evaluates the planet value again after the increment above, so the stored figure
	// already includes the bonus.
	pageContext.writePSQ(
	Caster.toString(
	Evaluate.call(pageContext, new Object[]{"session.col_"+Caster.toString(pageContext.urlScope().get(keys[2]))+"_planet"})
	)
	);
	
	pageContext.write("\r\n\t\twhere id=");
	
	pageContext.writePSQ(Caster.toString(pageContext.urlScope().get(keys[2])));
	
	pageContext.write(";\r\n\t\tupdate project_user\r\n\t\tset finishflag=0,activate=");
	
	pageContext.writePSQ(
	Caster.toString(
	DateAdd.call(pageContext, "h",
	Caster.toDoubleValue(
	pageContext.applicationScope().get(KeyImpl.init("project_"+Caster.toString(pageContext.urlScope().get(KeyConstants._ID))+"_activate"))
	),
	Now.call(pageContext)
	)
	)
	);
	
	pageContext.write("\r\n\t\twhere id=");
	
	// The row id comes from the id member of the unscoped p collection, not from the URL.
	pageContext.writePSQ(
	Caster.toString(
	pageContext.get(
	pageContext.us().getCollection(KeyConstants._P)
	,
	KeyConstants._ID
	)
	)
	);
	
	pageContext.write(";\r\n\t\t");
	
	}
	// 2 = evaluate body again
	while(query.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
	
	}catch(Throwable t){
	
	// Any throwable from the body is handed to the tag's doCatch, which decides whether it
	// propagates.
	query.doCatch(t);
	
	}finally{
	
	// 1 = body included without a new body content
	if(doAsBody!=Tag.EVAL_BODY_INCLUDE)
	pageContext.popBody();
	query.doFinally();
	}
	}
	
	// 5 = skip the rest of the page
	if (query.doEndTag()==Tag.SKIP_PAGE) {
	
	throw Abort.newInstance(Abort.SCOPE_PAGE);
	
	}
	}finally {
	
	pci.reuse(query);
	}
	
	}
	finally {
	
	pageContext.outputEnd();
	}
	
	pageContext.write("\r\n\t\t");
	
	pageContext.outputStart();
	try{
	
	pageContext.write("<br><b>");
	
	pageContext.write(
	Caster.toString(
	Evaluate.call(pageContext, new Object[]{"application.en_pop_planettype_"+Caster.toString(
	Evaluate.call(pageContext, new Object[]{"session.col_"+Caster.toString(pageContext.urlScope().get(keys[2]))+"_type"})
	)+"_name"})
	)
	);
	
	pageContext.write(" ");
	
	// Shows the colony id as an upper-case base-36 code of at most two characters. CI 1000 gives
	// "rs" (27·36+28), shown as "RS"; an id below 36 gives one character, which Right returns
	// whole.
	pageContext.write(
	Right.call(pageContext,
	UCase.call(pageContext,
	FormatBaseN.call(pageContext,
	Caster.toDoubleValue(pageContext.urlScope().get(keys[2])),
	36.0)),
	2.0)
	);
	
	pageContext.write(" ");
	
	// Language strings are looked up by a fixed prefix plus the XW value; XW "2" reads
	// application.langc1018_2.
	pageContext.write(
	Caster.toString(
	Evaluate.call(pageContext, new Object[]{"application.langc1018_"+Caster.toString(pageContext.us().get(keys[7]))})
	)
	);
	
	pageContext.write("</b> ");
	
	pageContext.write(
	Caster.toString(
	Evaluate.call(pageContext, new Object[]{"application.langc1019_"+Caster.toString(pageContext.us().get(keys[7]))})
	)
	);
	
	pageContext.write(" ");
	
	// The mask pads the number with spaces, and Trim removes them, so 16000 prints as "16,000".
	pageContext.write(
	Trim.call(pageContext,
	NumberFormat.call(pageContext,
	pageContext.us().get(keys[0])
	,"_,_,_,_,_,_"))
	);
	
	pageContext.write(" ");
	
	pageContext.write(
	Caster.toString(
	Evaluate.call(pageContext, new Object[]{"application.langc1020_"+Caster.toString(pageContext.us().get(keys[7]))})
	)
	);
	
	pageContext.write(" !</b><bR>");
	
	pageContext.write(
	Caster.toString(
	Evaluate.call(pageContext, new Object[]{"application.langd426_"+Caster.toString(pageContext.us().get(keys[7]))})
	)
	);
	}
	finally {
	
	pageContext.outputEnd();
	}
	
	pageContext.write("\r\n\t");
	
	}
	
	pageContext.write("\r\n");
	
	}
	
	else {
	
	pageContext.write("\r\n\t");
	
	pageContext.outputStart();
	try{
	
	pageContext.write(
	Caster.toString(
	Evaluate.call(pageContext, new Object[]{"application.langd427_"+Caster.toString(pageContext.us().get(keys[7]))})
	)
	);
	
	pageContext.write(" ");
	
	// Here the bonus is printed unformatted through Caster.toString, unlike the masked and trimmed
	// figure in the credit path.
	pageContext.write(Caster.toString(pageContext.us().get(keys[0])));
	
	pageContext.write(" ");
	
	pageContext.write(
	Caster.toString(
	Evaluate.call(pageContext, new Object[]{"application.langd428_"+Caster.toString(pageContext.us().get(keys[7]))})
	)
	);
	
	pageContext.write("<Br><br>");
	}
	finally {
	
	pageContext.outputEnd();
	}
	
	pageContext.write("\r\n\r\n\r\n\r\n\t");
	
	pageContext.outputStart();
	try{
	
	// cfparam SelectSystemType with default "0"
	Object selectSystemType = VariableInterpreter.getVariableEL(pageContext,"SelectSystemType", NullSupportHelper.NULL(pageContext));
	boolean isDefault=false;
	                	
	// getVariableEL returns the runtime's null marker when the variable is undefined, and identity
	// comparison detects that case; isDefault then tells subparam the default was applied.
	if(NullSupportHelper.NULL(pageContext)==selectSystemType){
		selectSystemType="0";
		isDefault=true;
	}
	pci.subparam("any","SelectSystemType",selectSystemType,Double.NaN,Double.NaN,null,-1,isDefault);
	
	pageContext.write("\r\n<table width=90%><tr><td>\r\n<table cellspacing=0 cellpadding=0 border=0><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb><tr class=tb0><td>&nbsp; <b>");
	
	pageContext.write(
	Caster.toString(
	Evaluate.call(pageContext, new Object[]{"application.langc181_"+Caster.toString(pageContext.us().get(keys[7]))})
	)
	);
	
	pageContext.write("</b> &nbsp; </td></tr></table></td></tr></table><img src=i/w/sp_.gif height=2><br>\r\n<table cellspacing=0 cellpadding=0 border=0 width=100%><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb>\r\n<tr class=tb0 align=center><td>");
	
	pageContext.write(
	Caster.toString(
	Evaluate.call(pageContext, new Object[]{"application.langc1018_"+Caster.toString(pageContext.us().get(keys[7]))})
	)
	);
	
	pageContext.write("</td><td>");
	
	pageContext.write(
	Caster.toString(
	Evaluate.call(pageContext, new Object[]{"application.langc1021_"+Caster.toString(pageContext.us().get(keys[7]))})
	)
	);
	
	pageContext.write("</td><td>");
	
	pageContext.write(
	Caster.toString(
	Evaluate.call(pageContext, new Object[]{"application.langc1022_"+Caster.toString(pageContext.us().get(keys[7]))})
	)
	);
	
	pageContext.write("</td><td width=1%>");
	
	pageContext.write(
	Caster.toString(
	Evaluate.call(pageContext, new Object[]{"application.langc1023_"+Caster.toString(pageContext.us().get(keys[7]))})
	)
	);
	
	pageContext.write("</td><td width=1%>&nbsp;");
	
	pageContext.write(
	Caster.toString(
	Evaluate.call(pageContext, new Object[]{"application.langc1024_"+Caster.toString(pageContext.us().get(keys[7]))})
	)
	);
	
	pageContext.write("&nbsp;</td></tr>\r\n");
	
	// RC counts list entries and supplies the row element ids. It is reset here, so numbering
	// starts at 1 on every request.
	pageContext.us().set(keys[8],
	ConstantsDouble._0
	);
	
	pageContext.write("\r\n");
	
	lucee.runtime.type.Array array=null;
	// Empty list items are dropped, so "12,,40," yields two elements. The loop below indexes the
	// array from 1 to size.
	array=ListUtil.listToArrayRemoveEmpty(Caster.toString(pageContext.sessionScope().get(keys[1])), ",");
	int len11=array.size();
	// The reference targets the unscoped "id" variable. Each vr.set writes the current colony id,
	// which the row code reads back through us().get(_ID).
	lucee.runtime.type.ref.VariableReference vr=VariableInterpreter.getVariableReference(pageContext, "id");
	for(int fi=1;fi<=len11;fi++){
	
	vr.set(pageContext,
	array.getE(fi)
	);
	
	// RC is incremented before the filter, so skipped colonies still use a number. If the second
	// of three entries is skipped, the rows get ids n_201 and n_203.
	pageContext.us().set(keys[8],
	Operator.plusRef(
	pageContext.us().get(keys[8]),
	ConstantsDouble._1
	)
	);
	
	pageContext.write("\r\n");
	
	// type 0 lists every colony, type 1 every colony except url.ci
	if(
	Operator.compare(pageContext.us().get(keys[9]), 0.0)==0
	||
	(Operator.compare(pageContext.us().get(keys[9]), 1.0)==0
	&&
	Operator.compare(pageContext.us().get(KeyConstants._ID), pageContext.urlScope().get(keys[2],""))!=0)
	)
	{
	
	// The row id is "n_20" followed by RC (RC 3 gives n_203). The same string is passed to all
	// three mouse handlers so they act on this row.
	pageContext.write("\r\n<tr class=tb1 id=\"n_20");
	
	pageContext.write(Caster.toString(pageContext.us().get(keys[8])));
	
	pageContext.write("\" onmouseover=\"NLcso('n_20");
	
	pageContext.write(Caster.toString(pageContext.us().get(keys[8])));
	
	pageContext.write("');\" onmouseout=\"NLcso2('n_20");
	
	pageContext.write(Caster.toString(pageContext.us().get(keys[8])));
	
	pageContext.write("');\" onclick=\"NLcso3('n_20");
	
	pageContext.write(Caster.toString(pageContext.us().get(keys[8])));
	
	pageContext.write("'); location.href='");
	
	pageContext.write(_58_cfm$cf.urlPart(pageContext.us().get(keys[10])));
	
	pageContext.write("?");
	
	pageContext.write(_58_cfm$cf.urlPart(pageContext.urlScope().get(keys[11])));
	
	pageContext.write("f=");
	
	pageContext.write(_58_cfm$cf.urlPart(pageContext.urlScope().get(KeyConstants._F)));
	
	pageContext.write("&id=");
	
	pageContext.write(_58_cfm$cf.urlPart(pageContext.urlScope().get(KeyConstants._ID)));
	
	pageContext.write("&");
	
	// In type 0 the link passes the listed colony as ci. Otherwise it keeps url.CI (empty if
	// absent) as ci and adds the listed colony as ci2.
	if(Operator.compare(pageContext.us().get(keys[9]), 0.0)==0)
	{
	
	pageContext.write("ci=");
	
	pageContext.write(Caster.toString(pageContext.us().get(KeyConstants._ID)));
	}
	else {
	
	pageContext.write("ci=");
	
	pageContext.write(Caster.toString(pageContext.urlScope().get(keys[2],"")));
	
	pageContext.write("&ci2=");
	
	pageContext.write(Caster.toString(pageContext.us().get(KeyConstants._ID)));
	}
	
	// The anchor repeats the same target URL as the row's onclick, so clicking the text or the row
	// leads to the same place.
	pageContext.write("';\"><td nowrap>&nbsp;<a href=");
	
	pageContext.write(_58_cfm$cf.urlPart(pageContext.us().get(keys[10])));
	
	pageContext.write("?");
	
	pageContext.write(_58_cfm$cf.urlPart(pageContext.urlScope().get(keys[11])));
	
	pageContext.write("f=");
	
	pageContext.write(_58_cfm$cf.urlPart(pageContext.urlScope().get(KeyConstants._F)));
	
	pageContext.write("&id=");
	
	pageContext.write(_58_cfm$cf.urlPart(pageContext.urlScope().get(KeyConstants._ID)));
	
	pageContext.write("&");
	
	if(Operator.compare(pageContext.us().get(keys[9]), 0.0)==0)
	{
	
	pageContext.write("ci=");
	
	pageContext.write(Caster.toString(pageContext.us().get(KeyConstants._ID)));
	}
	else {
	
	pageContext.write("ci=");
	
	pageContext.write(Caster.toString(pageContext.urlScope().get(keys[2],"")));
	
	pageContext.write("&ci2=");
	
	pageContext.write(Caster.toString(pageContext.us().get(KeyConstants._ID)));
	}
	
	pageContext.write(">");
	
	pageContext.write(
	Caster.toString(
	Evaluate.call(pageContext, new Object[]{"application.en_pop_planettype_"+Caster.toString(
	Evaluate.call(pageContext, new Object[]{"session.col_"+Caster.toString(pageContext.us().get(KeyConstants._ID))+"_type"})
	)+"_name"})
	)
	);
	
	pageContext.write(" ");
	
	pageContext.write(
	Right.call(pageContext,
	UCase.call(pageContext,
	FormatBaseN.call(pageContext,
	Caster.toDoubleValue(pageContext.us().get(KeyConstants._ID)),
	36.0)),
	2.0)
	);
	
	pageContext.write("</a>&nbsp;</td><td align=right nowrap>&nbsp;");
	
	// This mask has ten groups, wider than the six used for the bonus, so larger planet and
	// population figures still get separators.
	pageContext.write(
	NumberFormat.call(pageContext,
	Evaluate.call(pageContext, new Object[]{"session.col_"+Caster.toString(pageContext.us().get(KeyConstants._ID))+"_planet"})
	,"_,_,_,_,_,_,_,_,_,_")
	);
	
	pageContext.write("&nbsp;</td><td align=right nowrap>&nbsp;");
	
	pageContext.write(
	NumberFormat.call(pageContext,
	Evaluate.call(pageContext, new Object[]{"session.col_"+Caster.toString(pageContext.us().get(KeyConstants._ID))+"_pop"})
	,"_,_,_,_,_,_,_,_,_,_")
	);
	
	pageContext.write("&nbsp;</td><td nowrap class=fs align=center nowrap>&nbsp;");
	
	pageContext.write(
	Caster.toString(
	Evaluate.call(pageContext, new Object[]{"application.s_getvalue_good_"+Caster.toString(
	Evaluate.call(pageContext, new Object[]{"session.col_"+Caster.toString(pageContext.us().get(KeyConstants._ID))+"_goodid"})
	)+"_name"})
	)
	);
	
	pageContext.write("&nbsp;</td><td align=right nowrap>&nbsp;+ ");
	
	// The d_block value is written as stored, followed by a percent sign.
	pageContext.write(
	Caster.toString(
	Evaluate.call(pageContext, new Object[]{"session.col_"+Caster.toString(pageContext.us().get(KeyConstants._ID))+"_d_block"})
	)
	);
	
	pageContext.write(" %&nbsp;</td></tr>\r\n");
	}
	
	pageContext.write("\r\n");
	}
	
	pageContext.write("\r\n</table></td></tr></table>\r\n</td></tr></table>\r\n\t");
	}
	finally {
	
	pageContext.outputEnd();
	}
	
	pageContext.write("\r\n\r\n\r\n\r\n");
	
	}
	
	pageContext.write("\r\n");
	
	// The page's output has already been written through pageContext, so the return value carries
	// nothing.
	return null;
	
	}
	
	
	/**
	 * The page declares no functions, so no function index can map to a body here.
	 */
	public final Object udfCall(PageContext pageContext,UDF udf,int functionIndex) throws Throwable{
	
		return null;
	}
	
	/**
	 * The page starts no threads, so there is nothing to run.
	 */
	public final void threadCall(PageContext pageContext,int threadIndex) throws Throwable{
	
		return;
	}
	
	/**
	 * Returns the caller's default unchanged, as no function arguments are declared here.
	 */
	public final Object udfDefaultValue(PageContext pageContext,int functionIndex,int argumentIndex, Object defaultValue) {
		
		return defaultValue;
	} 
	
	private final void initKeys() {
		
	// Keys are interned once per page instance. Their positions must match every keys[n] used in
	// call.
	keys=new lucee.runtime.type.Collection.Key[] 
		{
	
		KeyImpl.intern("BONUS"),
		KeyImpl.intern("COL_L"),
		KeyImpl.intern("CI"),
		KeyImpl.intern("POWER"),
		KeyImpl.intern("DS"),
		KeyImpl.intern("USERID"),
		KeyImpl.intern("SERVER"),
		KeyImpl.intern("XW"),
		KeyImpl.intern("RC"),
		KeyImpl.intern("SELECTSYSTEMTYPE"),
		KeyImpl.intern("FRF"),
		KeyImpl.intern("RANURL")
	
		};
		
	}
	
}
