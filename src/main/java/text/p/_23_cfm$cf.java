package text.p;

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

	private lucee.runtime.type.Collection.Key[] keys;

	private CIPage[] subs;

	public  _23_cfm$cf( PageSource source) {
		
		initKeys();
		this.imports=new ImportDefintion[]{ };
		super.udfs=new UDFProperties[] {};
		this.setPageSource(source);
	}
	public final long getVersion() {
		
		return -3667992527742311643L;
	}
	
	public final ImportDefintion[] getImportDefintions() {
        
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

	public final Object call(PageContext __cfStack) throws Throwable {

	PageContextImpl pc=(PageContextImpl) __cfStack; 

	__cfStack.us().set(keys[0], Caster.toDouble(16000.0));
	
	__cfStack.write("\r\n\r\n");
	
	__cfStack.outputStart();
	try{
	
	__cfStack.write("<b>");
	
	// read the application key directly so url.id is never evaluated as an expression
	__cfStack.write(
	Caster.toString(
	__cfStack.applicationScope().get(KeyImpl.init("en_project_"+Caster.toString(__cfStack.urlScope().get(KeyConstants._ID))))
	)
	);
	
	__cfStack.write("</b><br><br>");
	}
	finally {
	
	__cfStack.outputEnd();
	}
	
	__cfStack.write("\r\n\r\n");
	
	if(
	ParameterExists.call(__cfStack,"url.CI")
	)
	{
	
	__cfStack.write("\r\n\t");
	
	if(
	Operator.compare(
	ListFind.call(__cfStack,
	Caster.toString(__cfStack.sessionScope().get(keys[1])),
	Caster.toString(__cfStack.urlScope().get(keys[2])))
	,
	0.0)
	!=0)
	{
	
	__cfStack.write("\r\n\t\t");
	
	if(
	1
	!=0)
	{
	
	__cfStack.setVariable("session.col_"+Caster.toString(__cfStack.urlScope().get(keys[2]))+"_planet",
	Operator.plusRef(
	Evaluate.call(__cfStack, new Object[]{"session.col_"+Caster.toString(__cfStack.urlScope().get(keys[2]))+"_planet"}),
	__cfStack.us().get(keys[0])
	)
	);
	
	__cfStack.sessionScope().set(keys[3],
	Operator.plusRef(
	__cfStack.sessionScope().get(keys[3]),
	Operator.multiplyRef(
	ConstantsDouble._50,
	__cfStack.us().get(keys[0])
	)
	)
	);
	}
	
	__cfStack.write("\r\n\t\t");
	
	__cfStack.outputStart();
	try{
	
	Query query;
	query=(Query)
	pc.use(
	"lucee.runtime.tag.Query", "cfquery", 
	0
	, "/var/www/html/ucc/text/p/23.cfm:22");
	try{
	
	query.hasBody(true);
	
	query.setDatasource(__cfStack.us().get(keys[4]));
	
	int doAsBody=query.doStartTag();
	// 0 = skip body
	if(doAsBody!=0) {
	
	__cfStack.initBody(query,doAsBody);
	 
	try{
	do {
	
	__cfStack.write("\r\n\t\tupdate`user`\r\n\t\tset power=");
	
	__cfStack.writePSQ(Caster.toString(__cfStack.sessionScope().get(keys[3])));
	
	__cfStack.write(",shipupdate=shipupdate+1\r\n\t\twhere id=");
	
	__cfStack.writePSQ(Caster.toString(__cfStack.sessionScope().get(keys[5])));
	
	__cfStack.write("; \r\n\t\tupdate col");
	
	__cfStack.writePSQ(
	Right.call(__cfStack,
	Caster.toString(__cfStack.sessionScope().get(keys[5])),
	1.0)
	);
	
	__cfStack.writePSQ(Caster.toString(__cfStack.sessionScope().get(keys[6])));
	
	__cfStack.write("\r\n\t\tset planet=");
	
	__cfStack.writePSQ(
	Caster.toString(
	Evaluate.call(__cfStack, new Object[]{"session.col_"+Caster.toString(__cfStack.urlScope().get(keys[2]))+"_planet"})
	)
	);
	
	__cfStack.write("\r\n\t\twhere id=");
	
	__cfStack.writePSQ(Caster.toString(__cfStack.urlScope().get(keys[2])));
	
	__cfStack.write(";\r\n\t\tupdate project_user\r\n\t\tset finishflag=0,activate=");
	
	__cfStack.writePSQ(
	Caster.toString(
	DateAdd.call(__cfStack, "h",
	Caster.toDoubleValue(
	__cfStack.applicationScope().get(KeyImpl.init("project_"+Caster.toString(__cfStack.urlScope().get(KeyConstants._ID))+"_activate"))
	),
	Now.call(__cfStack)
	)
	)
	);
	
	__cfStack.write("\r\n\t\twhere id=");
	
	__cfStack.writePSQ(
	Caster.toString(
	__cfStack.get(
	__cfStack.us().getCollection(KeyConstants._P)
	,
	KeyConstants._ID
	)
	)
	);
	
	__cfStack.write(";\r\n\t\t");
	
	}
	// 2 = evaluate body again
	while(query.doAfterBody()==2);
	
	}catch(Throwable t){
	
	query.doCatch(t);
	
	}finally{
	
	// 1 = body included without a new body content
	if(doAsBody!=1)
	__cfStack.popBody();
	query.doFinally();
	}
	}
	
	// 5 = skip the rest of the page
	if (query.doEndTag()==5) {
	
	throw Abort.newInstance(0);
	
	}
	}finally {
	
	pc.reuse(query);
	}
	
	}
	finally {
	
	__cfStack.outputEnd();
	}
	
	__cfStack.write("\r\n\t\t");
	
	__cfStack.outputStart();
	try{
	
	__cfStack.write("<br><b>");
	
	__cfStack.write(
	Caster.toString(
	Evaluate.call(__cfStack, new Object[]{"application.en_pop_planettype_"+Caster.toString(
	Evaluate.call(__cfStack, new Object[]{"session.col_"+Caster.toString(__cfStack.urlScope().get(keys[2]))+"_type"})
	)+"_name"})
	)
	);
	
	__cfStack.write(" ");
	
	__cfStack.write(
	Right.call(__cfStack,
	UCase.call(__cfStack,
	FormatBaseN.call(__cfStack,
	Caster.toDoubleValue(__cfStack.urlScope().get(keys[2])),
	36.0)),
	2.0)
	);
	
	__cfStack.write(" ");
	
	__cfStack.write(
	Caster.toString(
	Evaluate.call(__cfStack, new Object[]{"application.langc1018_"+Caster.toString(__cfStack.us().get(keys[7]))})
	)
	);
	
	__cfStack.write("</b> ");
	
	__cfStack.write(
	Caster.toString(
	Evaluate.call(__cfStack, new Object[]{"application.langc1019_"+Caster.toString(__cfStack.us().get(keys[7]))})
	)
	);
	
	__cfStack.write(" ");
	
	__cfStack.write(
	Trim.call(__cfStack,
	NumberFormat.call(__cfStack,
	__cfStack.us().get(keys[0])
	,"_,_,_,_,_,_"))
	);
	
	__cfStack.write(" ");
	
	__cfStack.write(
	Caster.toString(
	Evaluate.call(__cfStack, new Object[]{"application.langc1020_"+Caster.toString(__cfStack.us().get(keys[7]))})
	)
	);
	
	__cfStack.write(" !</b><bR>");
	
	__cfStack.write(
	Caster.toString(
	Evaluate.call(__cfStack, new Object[]{"application.langd426_"+Caster.toString(__cfStack.us().get(keys[7]))})
	)
	);
	}
	finally {
	
	__cfStack.outputEnd();
	}
	
	__cfStack.write("\r\n\t");
	
	}
	
	__cfStack.write("\r\n");
	
	}
	
	else {
	
	__cfStack.write("\r\n\t");
	
	__cfStack.outputStart();
	try{
	
	__cfStack.write(
	Caster.toString(
	Evaluate.call(__cfStack, new Object[]{"application.langd427_"+Caster.toString(__cfStack.us().get(keys[7]))})
	)
	);
	
	__cfStack.write(" ");
	
	__cfStack.write(Caster.toString(__cfStack.us().get(keys[0])));
	
	__cfStack.write(" ");
	
	__cfStack.write(
	Caster.toString(
	Evaluate.call(__cfStack, new Object[]{"application.langd428_"+Caster.toString(__cfStack.us().get(keys[7]))})
	)
	);
	
	__cfStack.write("<Br><br>");
	}
	finally {
	
	__cfStack.outputEnd();
	}
	
	__cfStack.write("\r\n\r\n\r\n\r\n\t");
	
	__cfStack.outputStart();
	try{
	
	// cfparam SelectSystemType with default "0"
	Object selectSystemType = VariableInterpreter.getVariableEL(__cfStack,"SelectSystemType", NullSupportHelper.NULL(__cfStack));
	boolean isDefault=false;
	                	
	if(NullSupportHelper.NULL(__cfStack)==selectSystemType){
		selectSystemType="0";
		isDefault=true;
	}
	pc.subparam("any","SelectSystemType",selectSystemType,Double.NaN,Double.NaN,null,-1,isDefault);
	
	__cfStack.write("\r\n<table width=90%><tr><td>\r\n<table cellspacing=0 cellpadding=0 border=0><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb><tr class=tb0><td>&nbsp; <b>");
	
	__cfStack.write(
	Caster.toString(
	Evaluate.call(__cfStack, new Object[]{"application.langc181_"+Caster.toString(__cfStack.us().get(keys[7]))})
	)
	);
	
	__cfStack.write("</b> &nbsp; </td></tr></table></td></tr></table><img src=i/w/sp_.gif height=2><br>\r\n<table cellspacing=0 cellpadding=0 border=0 width=100%><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb>\r\n<tr class=tb0 align=center><td>");
	
	__cfStack.write(
	Caster.toString(
	Evaluate.call(__cfStack, new Object[]{"application.langc1018_"+Caster.toString(__cfStack.us().get(keys[7]))})
	)
	);
	
	__cfStack.write("</td><td>");
	
	__cfStack.write(
	Caster.toString(
	Evaluate.call(__cfStack, new Object[]{"application.langc1021_"+Caster.toString(__cfStack.us().get(keys[7]))})
	)
	);
	
	__cfStack.write("</td><td>");
	
	__cfStack.write(
	Caster.toString(
	Evaluate.call(__cfStack, new Object[]{"application.langc1022_"+Caster.toString(__cfStack.us().get(keys[7]))})
	)
	);
	
	__cfStack.write("</td><td width=1%>");
	
	__cfStack.write(
	Caster.toString(
	Evaluate.call(__cfStack, new Object[]{"application.langc1023_"+Caster.toString(__cfStack.us().get(keys[7]))})
	)
	);
	
	__cfStack.write("</td><td width=1%>&nbsp;");
	
	__cfStack.write(
	Caster.toString(
	Evaluate.call(__cfStack, new Object[]{"application.langc1024_"+Caster.toString(__cfStack.us().get(keys[7]))})
	)
	);
	
	__cfStack.write("&nbsp;</td></tr>\r\n");
	
	__cfStack.us().set(keys[8],
	ConstantsDouble._0
	);
	
	__cfStack.write("\r\n");
	
	lucee.runtime.type.Array array=null;
	array=ListUtil.listToArrayRemoveEmpty(Caster.toString(__cfStack.sessionScope().get(keys[1])), ",");
	int len11=array.size();
	lucee.runtime.type.ref.VariableReference vr=VariableInterpreter.getVariableReference(__cfStack, "id");
	for(int fi=1;fi<=len11;fi++){
	
	vr.set(__cfStack,
	array.getE(fi)
	);
	
	__cfStack.us().set(keys[8],
	Operator.plusRef(
	__cfStack.us().get(keys[8]),
	ConstantsDouble._1
	)
	);
	
	__cfStack.write("\r\n");
	
	// type 0 lists every colony, type 1 every colony except url.ci
	if(
	Operator.compare(__cfStack.us().get(keys[9]), 0.0)==0
	||
	(Operator.compare(__cfStack.us().get(keys[9]), 1.0)==0
	&&
	Operator.compare(__cfStack.us().get(KeyConstants._ID), __cfStack.urlScope().get(keys[2],""))!=0)
	)
	{
	
	__cfStack.write("\r\n<tr class=tb1 id=\"n_20");
	
	__cfStack.write(Caster.toString(__cfStack.us().get(keys[8])));
	
	__cfStack.write("\" onmouseover=\"NLcso('n_20");
	
	__cfStack.write(Caster.toString(__cfStack.us().get(keys[8])));
	
	__cfStack.write("');\" onmouseout=\"NLcso2('n_20");
	
	__cfStack.write(Caster.toString(__cfStack.us().get(keys[8])));
	
	__cfStack.write("');\" onclick=\"NLcso3('n_20");
	
	__cfStack.write(Caster.toString(__cfStack.us().get(keys[8])));
	
	__cfStack.write("'); location.href='");
	
	__cfStack.write(Caster.toString(__cfStack.us().get(keys[10])));
	
	__cfStack.write("?");
	
	__cfStack.write(Caster.toString(__cfStack.urlScope().get(keys[11])));
	
	__cfStack.write("f=");
	
	__cfStack.write(Caster.toString(__cfStack.urlScope().get(KeyConstants._F)));
	
	__cfStack.write("&id=");
	
	__cfStack.write(Caster.toString(__cfStack.urlScope().get(KeyConstants._ID)));
	
	__cfStack.write("&");
	
	if(Operator.compare(__cfStack.us().get(keys[9]), 0.0)==0)
	{
	
	__cfStack.write("ci=");
	
	__cfStack.write(Caster.toString(__cfStack.us().get(KeyConstants._ID)));
	}
	else {
	
	__cfStack.write("ci=");
	
	__cfStack.write(Caster.toString(__cfStack.urlScope().get(keys[2],"")));
	
	__cfStack.write("&ci2=");
	
	__cfStack.write(Caster.toString(__cfStack.us().get(KeyConstants._ID)));
	}
	
	__cfStack.write("';\"><td nowrap>&nbsp;<a href=");
	
	__cfStack.write(Caster.toString(__cfStack.us().get(keys[10])));
	
	__cfStack.write("?");
	
	__cfStack.write(Caster.toString(__cfStack.urlScope().get(keys[11])));
	
	__cfStack.write("f=");
	
	__cfStack.write(Caster.toString(__cfStack.urlScope().get(KeyConstants._F)));
	
	__cfStack.write("&id=");
	
	__cfStack.write(Caster.toString(__cfStack.urlScope().get(KeyConstants._ID)));
	
	__cfStack.write("&");
	
	if(Operator.compare(__cfStack.us().get(keys[9]), 0.0)==0)
	{
	
	__cfStack.write("ci=");
	
	__cfStack.write(Caster.toString(__cfStack.us().get(KeyConstants._ID)));
	}
	else {
	
	__cfStack.write("ci=");
	
	__cfStack.write(Caster.toString(__cfStack.urlScope().get(keys[2],"")));
	
	__cfStack.write("&ci2=");
	
	__cfStack.write(Caster.toString(__cfStack.us().get(KeyConstants._ID)));
	}
	
	__cfStack.write(">");
	
	__cfStack.write(
	Caster.toString(
	Evaluate.call(__cfStack, new Object[]{"application.en_pop_planettype_"+Caster.toString(
	Evaluate.call(__cfStack, new Object[]{"session.col_"+Caster.toString(__cfStack.us().get(KeyConstants._ID))+"_type"})
	)+"_name"})
	)
	);
	
	__cfStack.write(" ");
	
	__cfStack.write(
	Right.call(__cfStack,
	UCase.call(__cfStack,
	FormatBaseN.call(__cfStack,
	Caster.toDoubleValue(__cfStack.us().get(KeyConstants._ID)),
	36.0)),
	2.0)
	);
	
	__cfStack.write("</a>&nbsp;</td><td align=right nowrap>&nbsp;");
	
	__cfStack.write(
	NumberFormat.call(__cfStack,
	Evaluate.call(__cfStack, new Object[]{"session.col_"+Caster.toString(__cfStack.us().get(KeyConstants._ID))+"_planet"})
	,"_,_,_,_,_,_,_,_,_,_")
	);
	
	__cfStack.write("&nbsp;</td><td align=right nowrap>&nbsp;");
	
	__cfStack.write(
	NumberFormat.call(__cfStack,
	Evaluate.call(__cfStack, new Object[]{"session.col_"+Caster.toString(__cfStack.us().get(KeyConstants._ID))+"_pop"})
	,"_,_,_,_,_,_,_,_,_,_")
	);
	
	__cfStack.write("&nbsp;</td><td nowrap class=fs align=center nowrap>&nbsp;");
	
	__cfStack.write(
	Caster.toString(
	Evaluate.call(__cfStack, new Object[]{"application.s_getvalue_good_"+Caster.toString(
	Evaluate.call(__cfStack, new Object[]{"session.col_"+Caster.toString(__cfStack.us().get(KeyConstants._ID))+"_goodid"})
	)+"_name"})
	)
	);
	
	__cfStack.write("&nbsp;</td><td align=right nowrap>&nbsp;+ ");
	
	__cfStack.write(
	Caster.toString(
	Evaluate.call(__cfStack, new Object[]{"session.col_"+Caster.toString(__cfStack.us().get(KeyConstants._ID))+"_d_block"})
	)
	);
	
	__cfStack.write(" %&nbsp;</td></tr>\r\n");
	}
	
	__cfStack.write("\r\n");
	}
	
	__cfStack.write("\r\n</table></td></tr></table>\r\n</td></tr></table>\r\n\t");
	}
	finally {
	
	__cfStack.outputEnd();
	}
	
	__cfStack.write("\r\n\r\n\r\n\r\n");
	
	}
	
	__cfStack.write("\r\n");
	
	return null;
	
	}
	
	
	public final Object udfCall(PageContext __cfStack,UDF udf,int id) throws Throwable{
	
		return null;
	}
	
	public final void threadCall(PageContext __cfStack,int id) throws Throwable{
	
		return;
	}
	
	public final Object udfDefaultValue(PageContext __cfStack,int udf,int arg, Object defaultValue) {
		
		return defaultValue;
	} 
	
	private final void initKeys() {
		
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
