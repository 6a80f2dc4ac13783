/*
 * Renders the administrator user search page. It stops any request that lacks the run flag or
 * whose session admin level is below 1, prints a search form, and on a search turns the posted
 * fields into SQL criteria. It then runs one query named u and lists the matching accounts. URL
 * parameters are copied into the form scope first, so a link and a posted form go through the same
 * code. Criteria build up in DOQUERY2 as clauses that each begin with "and", and validation errors
 * go to ERRORMSG. DOQUERY then picks the final WHERE text, and each result row is written both as
 * HTML and as a line of the plain-text EASYCOPYTEXT block.
 */
package prilenex;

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
import lucee.runtime.exp.ExpressionException;
import lucee.runtime.exp.PageException;
import lucee.runtime.functions.dateTime.DateDiff;
import lucee.runtime.functions.dateTime.Now;
import lucee.runtime.functions.decision.IsDefined;
import lucee.runtime.functions.decision.IsNumeric;
import lucee.runtime.functions.displayFormatting.DateFormat;
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.functions.math.Fix;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.functions.string.Chr;
import lucee.runtime.functions.string.Len;
import lucee.runtime.functions.string.Mid;
import lucee.runtime.functions.string.Replace;
import lucee.runtime.functions.string.Trim;
import lucee.runtime.interpreter.VariableInterpreter;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.Abort;
import lucee.runtime.tag.Query;
import lucee.runtime.type.Array;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.ref.VariableReference;
import lucee.runtime.type.util.KeyConstants;
import lucee.runtime.type.util.ListUtil;
import lucee.runtime.util.NumberIterator;
import lucee.runtime.util.VariableUtilImpl;

/**
 * One instance per page source; everything that varies per request is read from and written to the
 * PageContext scopes, while the instance keeps the key table and the empty import and function
 * tables.
 */
public final class f_admin_user_cfm$cf extends PageImpl {

	/**
	 * Left empty because the page imports nothing; getImportDefintions hands back its own new
	 * empty array rather than this field.
	 */
	private final ImportDefintion[] imports;

	/**
	 * Interned scope keys that call() reads by index, such as keys[6] for NIC or keys[18] for
	 * DOQUERY2; each index is fixed by the name's position in initKeys, so new names must be
	 * appended at the end or every existing index in call() shifts.
	 */
	private Collection.Key[] keys;

	private CIPage[] subs;

	/**
	 * initKeys runs first because call() indexes keys on every request; the UDF table is empty
	 * since the page declares no functions, which is why udfCall returns null.
	 */
	public f_admin_user_cfm$cf(PageSource ps) {
		initKeys();
		this.imports = new ImportDefintion[]{
		};
		this.udfs=new UDFProperties[]{
		
		};
		
		this.setPageSource(ps);
	}

	public long getVersion() {
		return -3667992527742311643l;
	}

	public ImportDefintion[] getImportDefintions() {
		return new ImportDefintion[0];
	}

	public long getSourceLastModified() {
		return 1584325246625l;
	}

	public long getSourceLength() {
		return 12878l;
	}

	public long getCompileTime() {
		return 1586426618438l;
	}

	public int getHash() {
		return 968882213;
	}

	/**
	 * Empty because the page starts no threads.
	 */
	public void threadCall(PageContext pageContext, int threadIndex) throws Throwable {}

	/**
	 * Runs top to bottom on every request: access checks, URL-to-form copying, form defaults, the
	 * search form, then either the help box or the query and result table when form.SUBMIT exists.
	 */
	public Object call(PageContext pageContext) throws Throwable {
		
		//Page Restrict
		if(Operator.compare(ParameterExists.call(pageContext, "IHASRUNFLAG"), "NO") == 0){
		pageContext.outputStart();
		try{
		pageContext.write("Direct access violation");
		}
		finally {
		pageContext.outputEnd();
		}
		Abort abort=(Abort)((PageContextImpl)pageContext).use("lucee.runtime.tag.Abort","cfabort",0,"/var/www/html/ucc/prilenex/f_admin_user.cfm:1");
		try {
		abort.doStartTag();
		// A doEndTag result of SKIP_PAGE raises a page-scoped Abort, so nothing after this point
		// runs; the finally block returns the tag instance to the pool whether or not that
		// happens.
		if(abort.doEndTag()==Tag.SKIP_PAGE)
		throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);}
		finally {
		((PageContextImpl)pageContext).reuse(abort);
		}}
		pageContext.write("\r\n");
		// Aborts without any message when the session ADMINFLAG is below 1; for example, an admin
		// level of 0 stops here and a level of 1 continues.
		if(Operator.compare(pageContext.sessionScope().get(keys[0]), 1D)>=0?false:true){
		Abort abort=(Abort)((PageContextImpl)pageContext).use("lucee.runtime.tag.Abort","cfabort",0,"/var/www/html/ucc/prilenex/f_admin_user.cfm:2");
		try {
		abort.doStartTag();
		if(abort.doEndTag()==Tag.SKIP_PAGE)
		throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);}
		finally {
		((PageContextImpl)pageContext).reuse(abort);
		}}
		pageContext.write("\r\n\r\n");
		// Both field-name lists are placed in the variables scope before s_check.cfm is included,
		// so they are already set when that include runs.
		pageContext.us().set(keys[1], "form.introducers,form.type,form.range,form.gtid,url.introducers");
		pageContext.write("\r\n");
		pageContext.us().set(keys[2], "form.id,url.uid,form.nic,form.name,form.email,form.lastip,form.p_country,url.nic,url.name,url.email,url.lastip,url.p_country");
		pageContext.write("\r\n");
		// The include's second argument is false, and it runs before any search output is written.
		pageContext.doInclude("s_check.cfm", false);
		pageContext.write("\r\n\r\n");
		pageContext.outputStart();
		try {
		pageContext.write("<b>USER MANAGEMENT</b> - <a href=i.cfm?f=admin_user&game=");
		// The session GAME value is written unescaped into the href, and the same value is carried
		// into every link and form action the page writes.
		pageContext.write(Caster.toString(pageContext.sessionScope().get(keys[3])));
		pageContext.write(">Search</a><Br>&nbsp;<br>");
		}
		finally {
		pageContext.outputEnd();
		}
		pageContext.write("\r\n\r\n");
		// url.UID is stored as form.ID, so a link carrying uid is searched as if that login ID had
		// been typed; every copied field also sets URLFLAG to 1.
		if(ParameterExists.call(pageContext, "url.UID")){
		pageContext.formScope().set(KeyConstants._ID, pageContext.urlScope().get(keys[4]));
		pageContext.us().set(keys[5], ConstantsDouble._1);
		}
		pageContext.write("\r\n");
		if(ParameterExists.call(pageContext, "url.NIC")){
		pageContext.formScope().set(keys[6], pageContext.urlScope().get(keys[6]));
		pageContext.us().set(keys[5], ConstantsDouble._1);
		}
		pageContext.write("\r\n");
		if(ParameterExists.call(pageContext, "url.NAME")){
		pageContext.formScope().set(KeyConstants._NAME, pageContext.urlScope().get(KeyConstants._NAME));
		pageContext.us().set(keys[5], ConstantsDouble._1);
		}
		pageContext.write("\r\n");
		if(ParameterExists.call(pageContext, "url.EMAIL")){
		pageContext.formScope().set(keys[7], pageContext.urlScope().get(keys[7]));
		pageContext.us().set(keys[5], ConstantsDouble._1);
		}
		pageContext.write("\r\n");
		if(ParameterExists.call(pageContext, "url.INTRODUCERS")){
		// The plural url.INTRODUCERS is stored under the singular form.INTRODUCER, which is the
		// field the search reads further down.
		pageContext.formScope().set(keys[16], pageContext.urlScope().get(keys[8]));
		pageContext.us().set(keys[5], ConstantsDouble._1);
		}
		pageContext.write("\r\n");
		if(ParameterExists.call(pageContext, "url.LASTIP")){
		pageContext.formScope().set(keys[9], pageContext.urlScope().get(keys[9]));
		pageContext.us().set(keys[5], ConstantsDouble._1);
		}
		pageContext.write("\r\n");
		if(ParameterExists.call(pageContext, "url.P_COUNTRY")){
		pageContext.formScope().set(keys[10], pageContext.urlScope().get(keys[10]));
		pageContext.us().set(keys[5], ConstantsDouble._1);
		}
		pageContext.write("\r\n\r\n");
		
		// This and the blocks below each default one form field: a missing field gets the literal
		// value and _default is set, and subparam with type "any" and no range, length or pattern
		// then stores it. As a result, every field listed here exists in the form scope from this
		// point on.
		Object _val = VariableInterpreter.getVariableEL(pageContext,"form.gtid",NullSupportHelper.NULL(pageContext));
		boolean _default=false;
		if(NullSupportHelper.NULL(pageContext)==_val){
		_val = "";
		_default=true;
		if(_val==null)
		throw new ExpressionException("The required parameter ["+ "form.gtid"+"] was not provided.");}
		((PageContextImpl)pageContext).subparam ("any","form.gtid", _val,Double.NaN,Double.NaN,null,-1,_default );
		pageContext.write("\r\n");
		
		_val = VariableInterpreter.getVariableEL(pageContext,"form.id",NullSupportHelper.NULL(pageContext));
		_default=false;
		if(NullSupportHelper.NULL(pageContext)==_val){
		_val = "";
		_default=true;
		if(_val==null)
		throw new ExpressionException("The required parameter ["+ "form.id"+"] was not provided.");}
		((PageContextImpl)pageContext).subparam ("any","form.id", _val,Double.NaN,Double.NaN,null,-1,_default );
		pageContext.write("\r\n");
		
		_val = VariableInterpreter.getVariableEL(pageContext,"form.nic",NullSupportHelper.NULL(pageContext));
		_default=false;
		if(NullSupportHelper.NULL(pageContext)==_val){
		_val = "";
		_default=true;
		if(_val==null)
		throw new ExpressionException("The required parameter ["+ "form.nic"+"] was not provided.");}
		((PageContextImpl)pageContext).subparam ("any","form.nic", _val,Double.NaN,Double.NaN,null,-1,_default );
		pageContext.write("\r\n");
		
		_val = VariableInterpreter.getVariableEL(pageContext,"form.name",NullSupportHelper.NULL(pageContext));
		_default=false;
		if(NullSupportHelper.NULL(pageContext)==_val){
		_val = "";
		_default=true;
		if(_val==null)
		throw new ExpressionException("The required parameter ["+ "form.name"+"] was not provided.");}
		((PageContextImpl)pageContext).subparam ("any","form.name", _val,Double.NaN,Double.NaN,null,-1,_default );
		pageContext.write("\r\n");
		
		_val = VariableInterpreter.getVariableEL(pageContext,"form.email",NullSupportHelper.NULL(pageContext));
		_default=false;
		if(NullSupportHelper.NULL(pageContext)==_val){
		_val = "";
		_default=true;
		if(_val==null)
		throw new ExpressionException("The required parameter ["+ "form.email"+"] was not provided.");}
		((PageContextImpl)pageContext).subparam ("any","form.email", _val,Double.NaN,Double.NaN,null,-1,_default );
		pageContext.write("\r\n");
		
		_val = VariableInterpreter.getVariableEL(pageContext,"form.introducer",NullSupportHelper.NULL(pageContext));
		_default=false;
		if(NullSupportHelper.NULL(pageContext)==_val){
		_val = "";
		_default=true;
		if(_val==null)
		throw new ExpressionException("The required parameter ["+ "form.introducer"+"] was not provided.");}
		((PageContextImpl)pageContext).subparam ("any","form.introducer", _val,Double.NaN,Double.NaN,null,-1,_default );
		pageContext.write("\r\n");
		
		_val = VariableInterpreter.getVariableEL(pageContext,"form.lastip",NullSupportHelper.NULL(pageContext));
		_default=false;
		if(NullSupportHelper.NULL(pageContext)==_val){
		_val = "";
		_default=true;
		if(_val==null)
		throw new ExpressionException("The required parameter ["+ "form.lastip"+"] was not provided.");}
		((PageContextImpl)pageContext).subparam ("any","form.lastip", _val,Double.NaN,Double.NaN,null,-1,_default );
		pageContext.write("\r\n");
		
		_val = VariableInterpreter.getVariableEL(pageContext,"form.p_country",NullSupportHelper.NULL(pageContext));
		_default=false;
		if(NullSupportHelper.NULL(pageContext)==_val){
		_val = "";
		_default=true;
		if(_val==null)
		throw new ExpressionException("The required parameter ["+ "form.p_country"+"] was not provided.");}
		((PageContextImpl)pageContext).subparam ("any","form.p_country", _val,Double.NaN,Double.NaN,null,-1,_default );
		pageContext.write("\r\n");
		
		// Range defaults to "30" rows and type to "2", the keyword search; unlike the other fields
		// these defaults are not empty.
		_val = VariableInterpreter.getVariableEL(pageContext,"form.range",NullSupportHelper.NULL(pageContext));
		_default=false;
		if(NullSupportHelper.NULL(pageContext)==_val){
		_val = "30";
		_default=true;
		if(_val==null)
		throw new ExpressionException("The required parameter ["+ "form.range"+"] was not provided.");}
		((PageContextImpl)pageContext).subparam ("any","form.range", _val,Double.NaN,Double.NaN,null,-1,_default );
		pageContext.write("\r\n");
		
		_val = VariableInterpreter.getVariableEL(pageContext,"form.type",NullSupportHelper.NULL(pageContext));
		_default=false;
		if(NullSupportHelper.NULL(pageContext)==_val){
		_val = "2";
		_default=true;
		if(_val==null)
		throw new ExpressionException("The required parameter ["+ "form.type"+"] was not provided.");}
		((PageContextImpl)pageContext).subparam ("any","form.type", _val,Double.NaN,Double.NaN,null,-1,_default );
		pageContext.write("\r\n");
		// OLASTACCESS and OADMINFLAG start empty here; the result loop overwrites them for each
		// row before they are printed.
		pageContext.us().set(keys[11], "");
		pageContext.write("\r\n\r\n");
		pageContext.us().set(keys[11], "");
		pageContext.write("\r\n");
		pageContext.us().set(keys[12], "");
		pageContext.write("\r\n\r\n");
		// The nested ternaries reduce to "ID, NIC or EMAIL is non-empty"; if any is, SUBMIT is set
		// so results appear without pressing Search. For example, a link with uid=5 gives
		// form.ID="5", length 1 > 0, so SUBMIT becomes 1.
		if((((Operator.compare(Len.call(pageContext, pageContext.formScope().get(KeyConstants._ID)),0D)<=0?false:true)==false&&(Operator.compare(Len.call(pageContext, pageContext.formScope().get(keys[6])),0D)<=0?false:true)==false?false:true)==false&&(Operator.compare(Len.call(pageContext, pageContext.formScope().get(keys[7])),0D)<=0?false:true)==false?false:true)==true){
		pageContext.write("\r\n\t");
		pageContext.formScope().set(keys[13], ConstantsDouble._1);
		pageContext.write("\r\n");
		}
		pageContext.write("\r\n");
		// The "List all admin" button also counts as a submission, so its request skips the help
		// box and goes to the query branch.
		if(ParameterExists.call(pageContext, "form.LISTADMIN")){
		pageContext.write("\r\n\t");
		pageContext.formScope().set(keys[13], ConstantsDouble._1);
		pageContext.write("\r\n");
		}
		pageContext.write("\r\n\r\n");
		pageContext.outputStart();
		try {
		// The form posts back to this same page (f=admin_user) with the session game, so the
		// search and its results are handled by this method on the next request.
		pageContext.write("\r\n<table class=trb>\r\n<Tr><form action=i.cfm?");
		pageContext.write(f_admin_restree_cfm$cf.urlPart(Caster.toString(pageContext.urlScope().get(keys[14]))));
		pageContext.write("f=admin_user&game=");
		pageContext.write(Caster.toString(pageContext.sessionScope().get(keys[3])));
		pageContext.write(" method=post>\r\n<Td align=right>Login ID</td><Td><input type=text name=id size=15 ");
		// Because the defaults above create every form field, this test passes for each of them,
		// and the box repeats whatever value arrived, including an empty one.
		if(ParameterExists.call(pageContext, "form.ID")){
		pageContext.write("value=\"");
		pageContext.write(Caster.toString(pageContext.formScope().get(KeyConstants._ID)));
		pageContext.write("\"");
		}
		pageContext.write("> <i class=fsg>multiple seperate by ,</td><Td align=right class=smallfont><img src=i/gt.png></td><td class=smallfont><input type=text name=gtid size=15 ");
		if(ParameterExists.call(pageContext, "form.GTID")){
		pageContext.write("value=\"");
		pageContext.write(Caster.toString(pageContext.formScope().get(keys[15])));
		pageContext.write("\"");
		}
		pageContext.write(" class=pic></td></tr>\r\n<tr><Td align=right>Login Name</td><Td><input type=text name=nic size=15 ");
		if(ParameterExists.call(pageContext, "form.NIC")){
		pageContext.write("value=\"");
		pageContext.write(Caster.toString(pageContext.formScope().get(keys[6])));
		pageContext.write("\"");
		}
		pageContext.write("></td><Td align=right class=smallfont>Introducer</td><td class=smallfont><input type=text name=introducer size=15 ");
		if(ParameterExists.call(pageContext, "form.INTRODUCER")){
		pageContext.write("value=\"");
		pageContext.write(Caster.toString(pageContext.formScope().get(keys[16])));
		pageContext.write("\"");
		}
		pageContext.write(" class=pic></td></tr>\r\n<Tr><Td align=right>Email</td><td><input type=text name=email size=15 ");
		if(ParameterExists.call(pageContext, "form.EMAIL")){
		pageContext.write("value=\"");
		pageContext.write(Caster.toString(pageContext.formScope().get(keys[7])));
		pageContext.write("\"");
		}
		pageContext.write("></td><Td align=right class=smallfont>Real Name</td><td class=smallfont><input type=text name=name size=15 ");
		if(ParameterExists.call(pageContext, "form.NAME")){
		pageContext.write("value=\"");
		pageContext.write(Caster.toString(pageContext.formScope().get(KeyConstants._NAME)));
		pageContext.write("\"");
		}
		pageContext.write(" class=pic></td></tr>\r\n<Tr><Td align=right>Search Type</td><td><select name=type><option value=\"2\"");
		// Only the keyword option (value 2) carries a selected marker; with the default type of
		// "2" it is the one marked on a first visit.
		if((ParameterExists.call(pageContext, "form.TYPE")&&(Operator.compare(pageContext.formScope().get(KeyConstants._TYPE),2D)==0?true:false)==true)){
		pageContext.write(" selected");
		}
		pageContext.write(">Keyword</option><option value=\"1\">Exact</option></select>\r\n<select name=range class=pic>\r\n<option value=>Search Range</option>\r\n<option value=\"30\" ");
		// Each range option is compared as a string against the posted value, so "30", "50" or
		// "100" re-marks the option used last; an empty range from the placeholder option marks
		// none.
		if((ParameterExists.call(pageContext, "form.RANGE")&&(Operator.compare(pageContext.formScope().get(keys[17]),"30")==0?true:false)==true)){
		pageContext.write("selected");
		}
		pageContext.write(">30</option>\r\n<option value=\"50\" ");
		if((ParameterExists.call(pageContext, "form.RANGE")&&(Operator.compare(pageContext.formScope().get(keys[17]),"50")==0?true:false)==true)){
		pageContext.write("selected");
		}
		pageContext.write(">50</option>\r\n<option value=\"100\" ");
		if((ParameterExists.call(pageContext, "form.RANGE")&&(Operator.compare(pageContext.formScope().get(keys[17]),"100")==0?true:false)==true)){
		pageContext.write("selected");
		}
		pageContext.write(">100</option>\r\n</select></td>\r\n\r\n<Td align=right class=smallfont>Last IP</td><td class=smallfont><input type=text name=lastip size=15 ");
		if(ParameterExists.call(pageContext, "form.LASTIP")){
		pageContext.write("value=\"");
		pageContext.write(Caster.toString(pageContext.formScope().get(keys[9])));
		pageContext.write("\"");
		}
		pageContext.write(" class=pic></td></tr>\r\n<tr><td></td><td align=center colspan=3><input type=submit name=submit value=\"Search\">");
		// The "List all admin" button is written only when the session admin level is at least 5;
		// for example, level 4 sees just the Search button.
		if(Operator.compare(pageContext.sessionScope().get(keys[0]), 5D)>=0?true:false){
		pageContext.write(" &nbsp; &nbsp; <input type=submit name=listadmin value=\"List all admin\" class=pic>");
		}
		pageContext.write("</tr>\r\n</table><br>\r\n</form>\r\n");
		}
		finally {
		pageContext.outputEnd();
		}
		pageContext.write("\r\n\r\n");
		// With no SUBMIT field, neither a button press nor the non-empty check above, the page
		// shows the search-type help box and runs no query.
		if((Operator.compare(ParameterExists.call(pageContext, "form.SUBMIT"),"NO")==0?true:false)==true){
		pageContext.write("\r\n\t");
		pageContext.outputStart();
		try {
		pageContext.write("\r\n<table width=50% class=bodybox><tr><td>\r\n<font class=table_row0>Search Type</font><br>\r\nExact - Must enter exactly the same, to enter multiple accounts use a comma `,` (ex: playerone, playertwo, others)<br>\r\nKeyword - Will scan database for 1 keyword<br>\r\n</td></tr></table>\r\n\t");
		}
		finally {
		pageContext.outputEnd();
		}
		pageContext.write("\r\n");
		}
		else{
		pageContext.write("\r\n\r\n\t");
		// Trimming happens before any length test, so a NIC, name or email made only of spaces
		// counts as empty and adds no clause.
		pageContext.formScope().set(keys[6], Trim.call(pageContext, Caster.toString(pageContext.formScope().get(keys[6]))));
		pageContext.formScope().set(KeyConstants._NAME, Trim.call(pageContext, Caster.toString(pageContext.formScope().get(KeyConstants._NAME))));
		pageContext.formScope().set(keys[7], Trim.call(pageContext, Caster.toString(pageContext.formScope().get(keys[7]))));
		pageContext.write("\r\n\r\n\t");
		// DOQUERY2 collects clauses that each start with "and " and end with a space; ERRORMSG
		// keeps the last validation error, since each failing check overwrites it.
		pageContext.us().set(keys[18], "");
		pageContext.us().set(keys[19], "");
		pageContext.write("\r\n\r\n\t");
		if((Operator.compare(Len.call(pageContext, pageContext.formScope().get(KeyConstants._ID)),0D)<=0?false:true)==true){
		pageContext.write("\r\n\t\t");
		// Commas are removed before IsNumeric, so a comma-separated list passes as one number. For
		// example, "12,34" becomes "1234", is numeric, and the untouched "12,34" is appended as
		// "and u.id in (12,34) ".
		if((Operator.compare(IsNumeric.call(pageContext, Replace.call(pageContext, Caster.toString(pageContext.formScope().get(KeyConstants._ID)), ",", "", "ALL")),"NO")==0?true:false)==true){
		pageContext.write("\r\n\t\t\t");
		pageContext.us().set(keys[19], "ID must be numeric !");
		pageContext.write("\r\n\t\t");
		}
		else{
		pageContext.write("\r\n\t\t\t");
		pageContext.us().set(keys[18], Caster.toString(pageContext.us().get(keys[18])).concat("and u.id in (".concat(Caster.toString(pageContext.formScope().get(KeyConstants._ID))).concat(") ")));
		pageContext.write("\r\n\t\t");
		}
		pageContext.write("\r\n\t");
		}
		pageContext.write("\r\n\r\n\t");
		// The GTID field goes through the same comma-stripped numeric check and, when it passes,
		// adds an IN clause on u.gtid.
		if((Operator.compare(Len.call(pageContext, pageContext.formScope().get(keys[15])),0D)<=0?false:true)==true){
		pageContext.write("\r\n\t\t");
		if((Operator.compare(IsNumeric.call(pageContext, Replace.call(pageContext, Caster.toString(pageContext.formScope().get(keys[15])), ",", "", "ALL")),"NO")==0?true:false)==true){
		pageContext.write("\r\n\t\t\t");
		pageContext.us().set(keys[19], "GTID must be numeric !");
		pageContext.write("\r\n\t\t");
		}
		else{
		pageContext.write("\r\n\t\t\t");
		pageContext.us().set(keys[18], Caster.toString(pageContext.us().get(keys[18])).concat("and u.gtid in (".concat(Caster.toString(pageContext.formScope().get(keys[15]))).concat(") ")));
		pageContext.write("\r\n\t\t");
		}
		pageContext.write("\r\n\t");
		}
		pageContext.write("\r\n\r\n\t");
		if((Operator.compare(Len.call(pageContext, pageContext.formScope().get(keys[6])),0D)<=0?false:true)==true){
		pageContext.write("\r\n\t\t");
		// Backslashes, single quotes and double quotes are each turned into a backtick before the
		// value is placed between single quotes, so "O'Neil" is searched as "O`Neil".
		pageContext.formScope().set(keys[6], Replace.call(pageContext, Caster.toString(pageContext.formScope().get(keys[6])), "\\", "`", "ALL"));
		pageContext.formScope().set(keys[6], Replace.call(pageContext, Caster.toString(pageContext.formScope().get(keys[6])), "'", "`", "ALL"));
		pageContext.write("\r\n\t\t");
		pageContext.formScope().set(keys[6], Replace.call(pageContext, Caster.toString(pageContext.formScope().get(keys[6])), "\"", "`", "ALL"));
		pageContext.write("\r\n\t\t");
		// Type is compared numerically with 1: type 1 gives an exact match, u.nic='bob', and any
		// other value, including the default 2, gives a substring match, u.nic like '%bob%'.
		if((Operator.compare(pageContext.formScope().get(KeyConstants._TYPE),1D)!=0?false:true)==true){
		pageContext.write("\r\n\t\t\t");
		pageContext.us().set(keys[18], Caster.toString(pageContext.us().get(keys[18])).concat("and u.nic='".concat(Caster.toString(pageContext.formScope().get(keys[6]))).concat("' ")));
		pageContext.write("\r\n\t\t");
		}
		else{
		pageContext.write("\r\n\t\t\t");
		pageContext.us().set(keys[18], Caster.toString(pageContext.us().get(keys[18])).concat("and u.nic like '%".concat(Caster.toString(pageContext.formScope().get(keys[6]))).concat("%' ")));
		pageContext.write("\r\n\t\t");
		}
		pageContext.write("\r\n\t");
		}
		pageContext.write("\r\n\r\n\t");
		// The real-name search matches g.name from the joined usergt table, not u.name, and uses
		// the same quote replacement and exact/like choice as NIC.
		if((Operator.compare(Len.call(pageContext, pageContext.formScope().get(KeyConstants._NAME)),0D)<=0?false:true)==true){
		pageContext.write("\r\n\t\t");
		pageContext.formScope().set(KeyConstants._NAME, Replace.call(pageContext, Caster.toString(pageContext.formScope().get(KeyConstants._NAME)), "\\", "`", "ALL"));
		pageContext.formScope().set(KeyConstants._NAME, Replace.call(pageContext, Caster.toString(pageContext.formScope().get(KeyConstants._NAME)), "'", "`", "ALL"));
		pageContext.write("\r\n\t\t");
		pageContext.formScope().set(KeyConstants._NAME, Replace.call(pageContext, Caster.toString(pageContext.formScope().get(KeyConstants._NAME)), "\"", "`", "ALL"));
		pageContext.write("\r\n\t\t");
		if((Operator.compare(pageContext.formScope().get(KeyConstants._TYPE),1D)!=0?false:true)==true){
		pageContext.write("\r\n\t\t\t");
		pageContext.us().set(keys[18], Caster.toString(pageContext.us().get(keys[18])).concat("and g.name='".concat(Caster.toString(pageContext.formScope().get(KeyConstants._NAME))).concat("' ")));
		pageContext.write("\r\n\t\t");
		}
		else{
		pageContext.write("\r\n\t\t\t");
		pageContext.us().set(keys[18], Caster.toString(pageContext.us().get(keys[18])).concat("and g.name like '%".concat(Caster.toString(pageContext.formScope().get(KeyConstants._NAME))).concat("%' ")));
		pageContext.write("\r\n\t\t");
		}
		pageContext.write("\r\n\t");
		}
		pageContext.write("\r\n\r\n\t");
		// The introducer field uses the same comma-stripped numeric check as ID and matches the
		// ids against u.p_introducer.
		if((Operator.compare(Len.call(pageContext, pageContext.formScope().get(keys[16])),0D)<=0?false:true)==true){
		pageContext.write("\r\n\t\t");
		if((Operator.compare(IsNumeric.call(pageContext, Replace.call(pageContext, Caster.toString(pageContext.formScope().get(keys[16])), ",", "", "ALL")),"NO")==0?true:false)==true){
		pageContext.write("\r\n\t\t\t");
		pageContext.us().set(keys[19], "Introducer must be numeric !");
		pageContext.write("\r\n\t\t");
		}
		else{
		pageContext.write("\r\n\t\t\t");
		pageContext.us().set(keys[18], Caster.toString(pageContext.us().get(keys[18])).concat("and u.p_introducer in (".concat(Caster.toString(pageContext.formScope().get(keys[16]))).concat(") ")));
		pageContext.write("\r\n\t\t");
		}
		pageContext.write("\r\n\t");
		}
		pageContext.write("\r\n\r\n\t");
		if((Operator.compare(Len.call(pageContext, pageContext.formScope().get(keys[9])),0D)<=0?false:true)==true){
		pageContext.write("\r\n\t\t");
		// The dots are stripped and the rest must be numeric; comparing the IsNumeric result with
		// "NO" and testing for false means this branch is the valid-address case.
		if((Operator.compare(IsNumeric.call(pageContext, Replace.call(pageContext, Caster.toString(pageContext.formScope().get(keys[9])), ".", "", "ALL")),"NO")==0?true:false)==false){
		pageContext.write("\r\n\t\t\t");
		// ROWCOUNT tracks the octet position within the loop below, and NUMERICIP accumulates the
		// weighted sum; both restart at 0 for each search.
		pageContext.us().set(keys[20], ConstantsDouble._0);
		pageContext.us().set(keys[21], ConstantsDouble._0);
		pageContext.write("\r\n\t\t\t");
		// dotted IPv4 address to its numeric form
		Array array = ListUtil.listToArrayRemoveEmpty(Caster.toString(pageContext.formScope().get(keys[9])), ".");
		// Empty parts are dropped, so "10..1" splits into two values rather than three, and a
		// shorter address ends up with fewer weighted octets.
		int iKey = array.size();
		VariableReference i=VariableInterpreter.getVariableReference(pageContext,"i");
		
		// Each pass puts the next octet in i and raises ROWCOUNT to its position; positions 1 to 4
		// are weighted by 256³, 256², 256 and 1, and any fifth or later part adds nothing.
		for(int i2=1;i2<=iKey;i2++){
		i.set(pageContext,array.getE(i2));
		pageContext.us().set(keys[20], Operator.plusRef(pageContext.us().get(keys[20]), ConstantsDouble._1));
		pageContext.write("\r\n\t\t\t\t");
		if((Operator.compare(pageContext.us().get(keys[20]),1D)==0?true:false)==true){
		pageContext.us().set(keys[21], Operator.plusRef(pageContext.us().get(keys[21]), Operator.multiplyRef(Operator.multiplyRef(Operator.multiplyRef(pageContext.us().get(KeyConstants._I),Caster.toDouble(256D)),Caster.toDouble(256D)),Caster.toDouble(256D))));
		pageContext.write("\r\n\t\t\t\t");
		}
		else if((Operator.compare(pageContext.us().get(keys[20]),2D)==0?true:false)==true){
		pageContext.us().set(keys[21], Operator.plusRef(pageContext.us().get(keys[21]), Operator.multiplyRef(Operator.multiplyRef(pageContext.us().get(KeyConstants._I),Caster.toDouble(256D)),Caster.toDouble(256D))));
		pageContext.write("\r\n\t\t\t\t");
		}
		else if((Operator.compare(pageContext.us().get(keys[20]),3D)==0?true:false)==true){
		pageContext.us().set(keys[21], Operator.plusRef(pageContext.us().get(keys[21]), Operator.multiplyRef(pageContext.us().get(KeyConstants._I),Caster.toDouble(256D))));
		pageContext.write("\r\n\t\t\t\t");
		}
		else if((Operator.compare(pageContext.us().get(keys[20]),4D)==0?true:false)==true){
		pageContext.us().set(keys[21], Operator.plusRef(pageContext.us().get(keys[21]), pageContext.us().get(KeyConstants._I)));
		pageContext.write("\r\n\t\t\t\t");
		}
		pageContext.write("\r\n\t\t\t");
		}
		pageContext.write("\r\n\t\t\t");
		// The summed value is compared for equality with u.lastip, so the address must match
		// exactly; there is no keyword form for IPs.
		pageContext.us().set(keys[18], Caster.toString(pageContext.us().get(keys[18])).concat("and u.lastip=(".concat(Caster.toString(pageContext.us().get(keys[21]))).concat(") ")));
		pageContext.write("\r\n\t\t");
		}
		else{
		pageContext.write("\r\n\t\t\t");
		pageContext.us().set(keys[19], "Invalid IP address");
		pageContext.write("\r\n\t\t");
		}
		pageContext.write("\r\n\t");
		}
		pageContext.write("\r\n\r\n\t");
		// The exact email match accepts a row when u.email matches and the user has no gtid, or
		// when the linked g.email matches; the keyword form applies the same rule with like '%…%'.
		if((Operator.compare(Len.call(pageContext, pageContext.formScope().get(keys[7])),0D)<=0?false:true)==true){
		pageContext.write("\r\n\t\t");
		pageContext.formScope().set(keys[7], Replace.call(pageContext, Caster.toString(pageContext.formScope().get(keys[7])), "\\", "`", "ALL"));
		pageContext.formScope().set(keys[7], Replace.call(pageContext, Caster.toString(pageContext.formScope().get(keys[7])), "'", "`", "ALL"));
		pageContext.write("\r\n\t\t");
		pageContext.formScope().set(keys[7], Replace.call(pageContext, Caster.toString(pageContext.formScope().get(keys[7])), "\"", "`", "ALL"));
		pageContext.write("\r\n\t\t");
		if((Operator.compare(pageContext.formScope().get(KeyConstants._TYPE),1D)!=0?false:true)==true){
		pageContext.write("\r\n\t\t\t");
		pageContext.us().set(keys[18], Caster.toString(pageContext.us().get(keys[18])).concat("and ( (u.email='".concat(Caster.toString(pageContext.formScope().get(keys[7]))).concat("' and u.gtid is null) or g.email='").concat(Caster.toString(pageContext.formScope().get(keys[7]))).concat("') ")));
		pageContext.write("\r\n\t\t");
		}
		else{
		pageContext.write("\r\n\t\t\t");
		pageContext.us().set(keys[18], Caster.toString(pageContext.us().get(keys[18])).concat("and ( (u.email like '%".concat(Caster.toString(pageContext.formScope().get(keys[7]))).concat("%' and u.gtid is null) or g.email like '%").concat(Caster.toString(pageContext.formScope().get(keys[7]))).concat("%' ) ")));
		pageContext.write("\r\n\t\t");
		}
		pageContext.write("\r\n\t");
		}
		pageContext.write("\r\n\r\n\t");
		// NDS is the schema name placed in backticks in the query: the fixed name for game "uc2",
		// otherwise the application's DS_UC value.
		if((Operator.compare(pageContext.sessionScope().get(keys[3]),"uc2")==0?true:false)==true){
		pageContext.write("\r\n\t\t");
		pageContext.us().set(keys[22], "3800ad");
		pageContext.write("\r\n\t");
		}
		else{
		pageContext.write("\r\n\t\t");
		pageContext.us().set(keys[22], pageContext.applicationScope().get(keys[23]));
		pageContext.write("\r\n\t");
		}
		pageContext.write("\r\n\t");
		// The order of these branches sets the priority. The admin listing wins over any
		// validation error, and an error wins over the built criteria. The admin listing also
		// forces the range to 100 rows.
		if(ParameterExists.call(pageContext, "form.LISTADMIN")){
		pageContext.write("\r\n\t\t");
		pageContext.formScope().set(keys[17], ConstantsDouble._100);
		pageContext.us().set(keys[24], "where ua.adminflag>0");
		pageContext.write("\r\n\t");
		}
		else if((Operator.compare(Len.call(pageContext, pageContext.us().get(keys[19])),0D)<=0?false:true)==true){
		pageContext.outputStart();
		try {
		pageContext.write("<font color=red>".concat(Caster.toString(pageContext.us().get(keys[19]))).concat("</font><br>"));
		}
		finally {
		pageContext.outputEnd();
		}
		// "where 1=0" matches no rows, so the query still runs and the page prints its "No user
		// found" table under the red error.
		pageContext.us().set(keys[24], "where 1=0");
		}
		else if((Operator.compare(Len.call(pageContext, pageContext.us().get(keys[18])),0D)==0?true:false)==true){
		pageContext.write("\r\n\t\t");
		// With no criteria at all, the query lists accounts whose NIC does not start with "@",
		// most recent access first, capped by the range.
		pageContext.us().set(keys[24], "where u.nic not like '@%' order by u.lastaccess desc");
		pageContext.write("\r\n\t");
		}
		else{
		pageContext.write("\r\n\t\t");
		// Mid from position 4 drops the leading "and" of the first clause. For example, "and u.id
		// in (12) and u.nic='bob' " becomes "where  u.id in (12) and u.nic='bob' ".
		pageContext.us().set(keys[24], "where ".concat(Mid.call(pageContext, Caster.toString(pageContext.us().get(keys[18])), 4D, 99999D)));
		pageContext.write("\r\n\t");
		}
		pageContext.write("\r\n\t");
		// The "Search Range" placeholder option posts an empty value, which falls back here to 30
		// rows before the LIMIT is written.
		if((Operator.compare(pageContext.formScope().get(keys[17]),"")==0?true:false)==true){
		pageContext.formScope().set(keys[17], ConstantsDouble._30);
		}
		pageContext.write("\r\n\t");
		pageContext.outputStart();
		try {
		// Runs the search against the named datasource and stores the rows as the query u, which
		// the counting and result loop below read.
		Query query=(Query)((PageContextImpl)pageContext).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/prilenex/f_admin_user.cfm:157");
		try {
		query.hasBody(true);
		query.setDatasource("you4");
		query.setName("u");
		int startTag=query.doStartTag();
		// The body loop writes the SQL text into the tag's buffer. popBody in the finally block is
		// needed when the body was buffered, and doFinally then releases the tag's per-run state.
		if(startTag!=Tag.SKIP_BODY){
		pageContext.initBody(query,startTag);
		try {
		do {
		pageContext.write("\r\n\t\tSELECT u.gtid, u.id, u.server, u.nic, u.lastip, u.activeflag, u.lastaccess, ");
		// The u.name and u.email columns are selected for every game except "do"; the gname,
		// gemail and adminflag columns are always selected.
		if(((Operator.compare(pageContext.sessionScope().get(keys[3]),"do")==0?false:true)==true)){
		pageContext.write("u.name, u.email,");
		}
		pageContext.write(" g.name AS gname, g.email AS gemail , ua.adminflag\r\n\t\tFROM `");
		// Interpolated values go through writePSQ. DOQUERY is written with plain write, so the
		// quote characters it holds for its own string literals reach the SQL as written.
		pageContext.writePSQ(Caster.toString(pageContext.us().get(keys[22])));
		pageContext.write("`.`user` u\r\n\t\t\tLEFT JOIN ");
		pageContext.writePSQ(Caster.toString(pageContext.applicationScope().get(keys[25])));
		pageContext.write(".usergt g ON (g.id=u.gtid AND g.d_");
		pageContext.writePSQ(Caster.toString(pageContext.sessionScope().get(keys[3])));
		pageContext.write(" IS NOT NULL)\r\n\t\t\tLEFT JOIN `");
		pageContext.writePSQ(Caster.toString(pageContext.us().get(keys[22])));
		pageContext.write("`.user_adminflag ua ON ua.id=u.id ");
		pageContext.write(Caster.toString(pageContext.us().get(keys[24])));
		pageContext.write("\r\n\t\tLIMIT 0,");
		// The range becomes the LIMIT count starting at row 0, for example LIMIT 0,50.
		pageContext.writePSQ(Caster.toString(pageContext.formScope().get(keys[17])));
		pageContext.write("\r\n\t");
		}
		while(query.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
		}
		catch(Throwable t){query.doCatch(t);}
		finally{
		if(startTag!=Tag.EVAL_BODY_INCLUDE)pageContext.popBody();
		query.doFinally();}
		}
		if(query.doEndTag()==Tag.SKIP_PAGE)
		throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);}
		finally {
		((PageContextImpl)pageContext).reuse(query);
		}}
		finally {
		pageContext.outputEnd();
		}
		pageContext.write("\r\n\r\n\t");
		// TRC totals rows from u and, if a query named GT exists, from GT as well; a total of 0
		// selects the "No user found" table.
		pageContext.us().set(keys[26], ConstantsDouble._0);
		pageContext.write("\r\n\t");
		if(ParameterExists.call(pageContext, "U.RECORDCOUNT")){
		pageContext.us().set(keys[26], Operator.plusRef(pageContext.us().get(keys[26]), VariableUtilImpl.recordcount(pageContext, pageContext.us().getCollection(KeyConstants._U))));
		}
		pageContext.write("\r\n\t");
		if(ParameterExists.call(pageContext, "GT.RECORDCOUNT")){
		pageContext.us().set(keys[26], Operator.plusRef(pageContext.us().get(keys[26]), VariableUtilImpl.recordcount(pageContext, pageContext.us().getCollection(keys[27]))));
		}
		pageContext.write("\r\n\r\n\t");
		// EASYCOPYTEXT is reset for each search and then grows by one header line and one line per
		// non-NPC row, each ending in a carriage return.
		pageContext.us().set(keys[28], "");
		pageContext.write("\r\n\t");
		pageContext.outputStart();
		try {
		pageContext.write("<table class=trb>");
		}
		finally {
		pageContext.outputEnd();
		}
		pageContext.write("\r\n\t");
		if((Operator.compare(pageContext.us().get(keys[26]),0D)==0?true:false)==true){
		pageContext.write("\r\n\t\t");
		pageContext.outputStart();
		try {
		pageContext.write("<Tr><Td align=center>&nbsp;<Br>&nbsp;<br>No user found. Try again.<br>&nbsp;<Br>&nbsp;<br></td></tr>");
		}
		finally {
		pageContext.outputEnd();
		}
		pageContext.write("\r\n\t");
		}
		else{
		pageContext.write("\r\n\t\t");
		pageContext.us().set(keys[28], "Empire (Server)   .   Admin Level   .   Real-Name   .   Email    .   Last-IP   .   Country".concat(Chr.call(pageContext, 13D)));
		pageContext.write("\r\n\t\t");
		pageContext.outputStart();
		try {
		// A second form opens here, posting the checked ids to admin_cheat_multi; it closes after
		// the result table, next to the "Check Multi" button.
		pageContext.write("<tr align=center><form action=i.cfm?");
		pageContext.write(f_admin_restree_cfm$cf.urlPart(Caster.toString(pageContext.urlScope().get(keys[14]))));
		pageContext.write("f=admin_cheat_multi&game=");
		pageContext.write(Caster.toString(pageContext.sessionScope().get(keys[3])));
		pageContext.write(" method=post><td colspan=2 width=1%></td><td width=1%></td><td>Empire Name</td><td width=1%>Server</td><td>Help Level</td><td>Real Name</td><td>Email</td><td align=center>");
		// The column title reads "Signup" when url.NEWUSER is present and "Last Used" otherwise.
		if(ParameterExists.call(pageContext, "url.NEWUSER")){
		pageContext.write("Signup");
		}
		else{
		pageContext.write("Last Used");
		}
		pageContext.write("</td><td>Last IP</td><td>Country</td></tr>");
		}
		finally {
		pageContext.outputEnd();
		}
		pageContext.write("\r\n\r\n\t\t");
		// The loop saves the query's current row, adds u to the unscoped lookup so its columns
		// resolve by bare name, and walks rows 1 to recordcount; the finally block restores the
		// row and removes the query.
		lucee.runtime.type.Query __u=pageContext.getQuery("u");
		int __id=pageContext.getId();
		int __currentrow=__u.getCurrentrow(__id);
		if((__u.getRecordcount()<=0?false:true)==true){
		int i=1;
		NumberIterator __nit=NumberIterator.load(i, __u.getRecordcount());
		pageContext.us().addQuery(__u);
		int __c=i-1;
		try{
		while(__nit.isValid(__c+1) && ((__u.go(__nit.current(),__id)?false:true) == false)){
		__c=__nit.current();
		pageContext.write("\r\n\t\t\t");
		// A NIC containing "@" marks an NPC row, which shows only the name and server and is left
		// out of EASYCOPYTEXT.
		if(Operator.ct(pageContext.us().get(keys[6]),"@")==true){
		pageContext.write("\r\n\t\t\t\t");
		pageContext.outputStart();
		try {
		pageContext.write("<tr class=fsg><td></td><td></td><td></td><td>");
		pageContext.write(Caster.toString(pageContext.us().get(keys[6])));
		pageContext.write("</td><td>");
		// The server label comes from evaluating the application variable <game>_server_<server>.
		// For example, game "uc2" with server 3 reads application.uc2_server_3.
		pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[]{("application.".concat(Caster.toString(pageContext.sessionScope().get(keys[3]))).concat("_server_").concat(Caster.toString(pageContext.us().get(KeyConstants._SERVER))))})));
		pageContext.write("</td><td colspan=99>NPC</td></tr>");
		}
		finally {
		pageContext.outputEnd();
		}
		pageContext.write("\r\n\t\t\t");
		}
		else{
		pageContext.write("\r\n\r\n\t\t\t\t");
		// TCOUNTRY copies the row's p_country for the Country column and the copy text.
		pageContext.us().set(keys[29], pageContext.us().get(keys[10]));
		pageContext.write("\r\n\t\t\t\t");
		if((Operator.compare(Len.call(pageContext, pageContext.us().get(keys[9])),0D)<=0?false:true)==true){
		pageContext.write("\r\n\t\t\t\t\t");
		// numeric IP back to its four dotted octets
		pageContext.us().set(keys[30], Caster.toRef(Fix.call(pageContext, Caster.toDoubleValue(Operator.minusRef(Operator.divRef(pageContext.us().get(keys[9]),Caster.toDouble(16777216.0D)),Operator.multiplyRef(Caster.toDouble(256D),Caster.toRef(Fix.call(pageContext, Caster.toDoubleValue(Operator.divRef(Operator.divRef(pageContext.us().get(keys[9]),Caster.toDouble(16777216.0D)),Caster.toDouble(256D)))))))))));
		pageContext.write("\r\n\t\t\t\t\t");
		// For the second octet, 3232235786 / 65536 ≈ 49320.16 and fix(49320.16 / 256) = 192, so
		// 49320.16 − 49152 = 168.16, which fixes to 168.
		pageContext.us().set(keys[31], Caster.toRef(Fix.call(pageContext, Caster.toDoubleValue(Operator.minusRef(Operator.divRef(pageContext.us().get(keys[9]),Caster.toDouble(65536.0D)),Operator.multiplyRef(Caster.toDouble(256D),Caster.toRef(Fix.call(pageContext, Caster.toDoubleValue(Operator.divRef(Operator.divRef(pageContext.us().get(keys[9]),Caster.toDouble(65536.0D)),Caster.toDouble(256D)))))))))));
		pageContext.write("\r\n\t\t\t\t\t");
		// For the third octet, 3232235786 / 256 ≈ 12625921.04 and fix(12625921.04 / 256) = 49320,
		// so 12625921.04 − 12625920 = 1.04, which fixes to 1.
		pageContext.us().set(keys[32], Caster.toRef(Fix.call(pageContext, Caster.toDoubleValue(Operator.minusRef(Operator.divRef(pageContext.us().get(keys[9]),Caster.toDouble(256D)),Operator.multiplyRef(Caster.toDouble(256D),Caster.toRef(Fix.call(pageContext, Caster.toDoubleValue(Operator.divRef(Operator.divRef(pageContext.us().get(keys[9]),Caster.toDouble(256D)),Caster.toDouble(256D)))))))))));
		pageContext.write("\r\n\t\t\t\t\t");
		// For the fourth octet, 3232235786 − 256 × 12625921 = 3232235786 − 3232235776 = 10.
		pageContext.us().set(keys[33], Caster.toRef(Fix.call(pageContext, Caster.toDoubleValue(Operator.minusRef(pageContext.us().get(keys[9]),Operator.multiplyRef(Caster.toDouble(256D),Caster.toRef(Fix.call(pageContext, Caster.toDoubleValue(Operator.divRef(pageContext.us().get(keys[9]),Caster.toDouble(256D)))))))))));
		pageContext.write("\r\n\t\t\t\t\t");
		pageContext.us().set(keys[34], Caster.toString(pageContext.us().get(keys[30])).concat(".".concat(Caster.toString(pageContext.us().get(keys[31]))).concat(".").concat(Caster.toString(pageContext.us().get(keys[32]))).concat(".").concat(Caster.toString(pageContext.us().get(keys[33])))));
		pageContext.write("\r\n\t\t\t\t\t\r\n\t\t\t\t");
		}
		else{
		pageContext.write("\r\n\t\t\t\t\t");
		pageContext.us().set(keys[34], "");
		pageContext.write("\r\n\t\t\t\t");
		}
		pageContext.write("\r\n\r\n\t\t\t\t");
		// When the row has a gtid, the name and email come from the joined gname and gemail;
		// otherwise they come from the row's own name and email.
		if((Operator.compare(Len.call(pageContext, pageContext.us().get(keys[15])),0D)<=0?false:true)==true){
		pageContext.write("\r\n\t\t\t\t\t");
		pageContext.us().set(keys[35], pageContext.us().get(keys[36]));
		pageContext.us().set(keys[37], pageContext.us().get(keys[38]));
		pageContext.write("\r\n\t\t\t\t");
		}
		else{
		pageContext.write("\r\n\t\t\t\t\t");
		pageContext.us().set(keys[35], pageContext.us().get(KeyConstants._NAME));
		pageContext.us().set(keys[37], pageContext.us().get(keys[7]));
		pageContext.write("\r\n\t\t\t\t");
		}
		pageContext.write("\r\n\r\n\t\t\t\t");
		pageContext.us().set(keys[39], "");
		pageContext.write("\r\n\t\t\t\t\t");
		// TSERVER holds a fixed "?", which is the value shown in brackets after each name in the
		// copy text.
		pageContext.us().set(keys[39], "?");
		pageContext.write("\r\n\t\t\t\t\t\t\r\n\t\t\t\t");
		// Each copy line is "nic (?)  .   adminflag   .   name   .   email   .   ip   .
		// country", ending in a carriage return to match the header.
		pageContext.us().set(keys[28], Caster.toString(pageContext.us().get(keys[28])).concat(Caster.toString(pageContext.us().get(keys[6])).concat(" (".concat(Caster.toString(pageContext.us().get(keys[39]))).concat(")  .   ").concat(Caster.toString(pageContext.us().get(keys[0]))).concat("   .   ").concat(Caster.toString(pageContext.us().get(keys[35]))).concat("   .   ").concat(Caster.toString(pageContext.us().get(keys[37]))).concat("   .   ").concat(Caster.toString(pageContext.us().get(keys[34]))).concat("   .   ").concat(Caster.toString(pageContext.us().get(keys[29])))).concat(Chr.call(pageContext, 13D))));
		pageContext.write("\r\n\r\n\t\t\t\t");
		// Only an activeflag equal to 1 shows a grey "a"; any other value shows a red "s",
		// matching the legend printed under the table.
		if((Operator.compare(pageContext.us().get(keys[40]),1D)!=0?false:true)==true){
		pageContext.us().set(keys[41], "<font color=gray>a");
		pageContext.write("\r\n\t\t\t\t");
		}
		else{
		pageContext.us().set(keys[41], "<font color=red>s");
		}
		pageContext.write("\r\n\r\n\t\t\t\t");
		// A row linked by gtid gets an icon linking to admin_usergt2 for that gtid; other rows
		// leave this cell empty.
		if((Operator.compare(Len.call(pageContext, pageContext.us().get(keys[15])),0D)<=0?false:true)==true){
		pageContext.us().set(keys[42], "<a href=i.cfm?".concat(f_admin_restree_cfm$cf.urlPart(Caster.toString(pageContext.urlScope().get(keys[14])))).concat("f=admin_usergt2&gtid=").concat(Caster.toString(pageContext.us().get(keys[15]))).concat("><img src=i/gt.png height=14>"));
		pageContext.write("\r\n\t\t\t\t");
		}
		else{
		pageContext.us().set(keys[42], "");
		}
		pageContext.write("\r\n\r\n\t\t\t\t");
		// An adminflag below 1 is shown as "Public"; otherwise the number itself is shown.
		if((Operator.compare(pageContext.us().get(keys[0]),1D)<0?true:false)==true){
		pageContext.us().set(keys[12], "<font class=cg>Public");
		}
		else{
		pageContext.us().set(keys[12], pageContext.us().get(keys[0]));
		}
		pageContext.write("\r\n\r\n\t\t\t\t");
		// An empty lastaccess shows a red dash. Otherwise the date is red when more than 10 days
		// old and green when under 3 days. For example, 12 days gives red, 1 day gives green, and
		// 5 days gives no colour.
		if((Operator.compare(Len.call(pageContext, pageContext.us().get(keys[43])),0D)==0?true:false)==true){
		pageContext.us().set(keys[11], "<font color=red>-");
		pageContext.write("\r\n\t\t\t\t");
		}
		else{
		pageContext.write("\r\n\t\t\t\t\t");
		if((Operator.compare(DateDiff.call(pageContext, "d", Caster.toDate(pageContext.us().get(keys[43]),pageContext.getTimeZone()), Now.call(pageContext)),10D)<=0?false:true)==true){
		pageContext.us().set(keys[11], "<font color=red>".concat(DateFormat.call(pageContext, pageContext.us().get(keys[43]), "yyyy-mm-dd")));
		pageContext.write("\r\n\t\t\t\t\t");
		}
		else if((Operator.compare(DateDiff.call(pageContext, "d", Caster.toDate(pageContext.us().get(keys[43]),pageContext.getTimeZone()), Now.call(pageContext)),3D)>=0?false:true)==true){
		pageContext.us().set(keys[11], "<font color=green>".concat(DateFormat.call(pageContext, pageContext.us().get(keys[43]), "yyyy-mm-dd")));
		pageContext.write("\r\n\t\t\t\t\t");
		}
		else{
		pageContext.us().set(keys[11], DateFormat.call(pageContext, pageContext.us().get(keys[43]), "yyyy-mm-dd"));
		}
		pageContext.write("\r\n\t\t\t\t");
		}
		pageContext.write("\r\n\r\n\t\t\t\t");
		// A decoded IP becomes a link to admin_cheat_multi with that address in ip; a row without
		// a lastip gets an empty cell.
		if((Operator.compare(Len.call(pageContext, pageContext.us().get(keys[34])),0D)<=0?false:true)==true){
		pageContext.write("\r\n\t\t\t\t\t");
		pageContext.us().set(keys[44], "<a href=i.cfm?".concat(f_admin_restree_cfm$cf.urlPart(Caster.toString(pageContext.urlScope().get(keys[14])))).concat("f=admin_cheat_multi&game=").concat(Caster.toString(pageContext.sessionScope().get(keys[3]))).concat("&ip=").concat(Caster.toString(pageContext.us().get(keys[34]))).concat(">").concat(Caster.toString(pageContext.us().get(keys[34]))));
		pageContext.write("\r\n\t\t\t\t");
		}
		else{
		pageContext.write("\r\n\t\t\t\t\t");
		pageContext.us().set(keys[44], "");
		pageContext.write("\r\n\t\t\t\t");
		}
		pageContext.write("\r\n\r\n\t\t\t\t");
		pageContext.outputStart();
		try {
		// Each checkbox carries the row id under the name checkid; when url.UID is present every
		// listed row is pre-checked.
		pageContext.write("<tr><td><input type=checkbox name=checkid value=\"");
		pageContext.write(Caster.toString(pageContext.us().get(KeyConstants._ID)));
		pageContext.write("\" class=pic ");
		if(ParameterExists.call(pageContext, "url.UID")){
		pageContext.write("checked");
		}
		pageContext.write("></td><td align=center>");
		pageContext.write(Caster.toString(pageContext.us().get(keys[41])));
		pageContext.write("</td>\r\n\t\t\t\t\t<Td>");
		pageContext.write(Caster.toString(pageContext.us().get(keys[42])));
		pageContext.write("</td><td>\r\n\t\t\t\t\t\t<a href=i.cfm?");
		pageContext.write(f_admin_restree_cfm$cf.urlPart(Caster.toString(pageContext.urlScope().get(keys[14]))));
		pageContext.write("f=admin_user2&game=");
		pageContext.write(Caster.toString(pageContext.sessionScope().get(keys[3])));
		pageContext.write("&uid=");
		pageContext.write(Caster.toString(pageContext.us().get(KeyConstants._ID)));
		pageContext.write(">");
		pageContext.write(Caster.toString(pageContext.us().get(keys[6])));
		pageContext.write("</td><td align=center>");
		// IsDefined guards the Evaluate, so a server with no matching application variable leaves
		// the cell blank instead of failing.
		if(IsDefined.call(pageContext, ("application.".concat(Caster.toString(pageContext.sessionScope().get(keys[3]))).concat("_server_").concat(Caster.toString(pageContext.get(pageContext.us().getCollection(KeyConstants._U), keys[45])))))){
		pageContext.write(Caster.toString(Evaluate.call(pageContext, new Object[]{("application.".concat(Caster.toString(pageContext.sessionScope().get(keys[3]))).concat("_server_").concat(Caster.toString(pageContext.get(pageContext.us().getCollection(KeyConstants._U), keys[45]))))})));
		}
		pageContext.write("</td><td align=center class=smallfont>");
		pageContext.write(Caster.toString(pageContext.us().get(keys[12])));
		pageContext.write("</td><Td nowrap class=smallfont>");
		pageContext.write(Caster.toString(pageContext.us().get(keys[35])));
		pageContext.write("</td><td class=fsg>");
		pageContext.write(Caster.toString(pageContext.us().get(keys[37])));
		pageContext.write("</td><td align=center>");
		pageContext.write(Caster.toString(pageContext.us().get(keys[11])));
		pageContext.write("</td><td align=right class=smallfont nowrap>");
		pageContext.write(Caster.toString(pageContext.us().get(keys[44])));
		pageContext.write("</td><Td align=right class=smallfont nowrap>");
		pageContext.write(Caster.toString(pageContext.us().get(keys[29])));
		pageContext.write("</td>");
		}
		finally {
		pageContext.outputEnd();
		}
		pageContext.write("\r\n\t\t\t");
		}
		pageContext.write("\r\n\t\t");
		}
		}
		finally {
		// Restoring the saved row and removing the query from the unscoped lookup runs even if a
		// row throws, so later bare names do not resolve to u's columns.
		__u.go(__currentrow,__id);
		pageContext.us().removeQuery();
		NumberIterator.release(__nit);
		}
		}
		pageContext.write("\r\n\r\n\t");
		}
		pageContext.write("\r\n\t");
		pageContext.outputStart();
		try {
		pageContext.write("</table>");
		}
		finally {
		pageContext.outputEnd();
		}
		pageContext.write("\r\n\r\n\t");
		pageContext.outputStart();
		try {
		pageContext.write("\r\n\t<img src=i/w/sp_.gif height=3><bR>\r\n\t<table cellspacing=0 cellpadding=0>\r\n\t<tr valign=top><td><input type=submit value=\" Check Multi \" class=pic name=checkmulti></td><td> &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; </td>");
		// When EASYCOPYTEXT exists, the textarea shows the accumulated lines followed by a fixed
		// legend line.
		if(ParameterExists.call(pageContext, "EASYCOPYTEXT")){
		pageContext.write("<td align=right>Easy Text Copy&nbsp;<br><font color=gray class=smallfont>For Easy copy and paste&nbsp;</font></td><td><textarea rows=2 cols=50 class=pic>");
		pageContext.write(Caster.toString(pageContext.us().get(keys[28])));
		pageContext.write("\r\n[A] = Active, [D] = DeActivated (temporary)</textarea></td>");
		}
		pageContext.write("</tr></table>\r\n\t</form>\r\n\t<table><tR><td class=smallfont><font color=gray>A = Active account<br><b><font color=red>S</font></b> = Suspended</td></tr></table>\r\n\t");
		}
		finally {
		pageContext.outputEnd();
		}
		pageContext.write("\r\n\r\n");
		}
		pageContext.write("\r\n");
		return null;
	}

	/**
	 * The page defines no functions, so there is nothing to dispatch and null is returned.
	 */
	public Object udfCall(PageContext pageContext, UDF udf, int udfIndex) throws Throwable {

	return null;
	}

	/**
	 * With no function arguments, the caller's default is returned unchanged.
	 */
	public Object udfDefaultValue(PageContext pageContext, int udfIndex, int argIndex, Object defaultValue) {
		return defaultValue;
	}

	/**
	 * Builds the key table read by call(); each position matches a keys[n] use there, so entries
	 * must not be reordered or removed.
	 */
	private void initKeys() {
		keys = new Collection.Key[]{
		KeyImpl.intern("ADMINFLAG"),
		KeyImpl.intern("CHECKNO"),
		KeyImpl.intern("CHECKCHAR"),
		KeyImpl.intern("GAME"),
		KeyImpl.intern("UID"),
		KeyImpl.intern("URLFLAG"),
		KeyImpl.intern("NIC"),
		KeyImpl.intern("EMAIL"),
		KeyImpl.intern("INTRODUCERS"),
		KeyImpl.intern("LASTIP"),
		KeyImpl.intern("P_COUNTRY"),
		KeyImpl.intern("OLASTACCESS"),
		KeyImpl.intern("OADMINFLAG"),
		KeyImpl.intern("SUBMIT"),
		KeyImpl.intern("RANURL"),
		KeyImpl.intern("GTID"),
		KeyImpl.intern("INTRODUCER"),
		KeyImpl.intern("RANGE"),
		KeyImpl.intern("DOQUERY2"),
		KeyImpl.intern("ERRORMSG"),
		KeyImpl.intern("ROWCOUNT"),
		KeyImpl.intern("NUMERICIP"),
		KeyImpl.intern("NDS"),
		KeyImpl.intern("DS_UC"),
		KeyImpl.intern("DOQUERY"),
		KeyImpl.intern("DS_GC"),
		KeyImpl.intern("TRC"),
		KeyImpl.intern("GT"),
		KeyImpl.intern("EASYCOPYTEXT"),
		KeyImpl.intern("TCOUNTRY"),
		KeyImpl.intern("TEMPIP1"),
		KeyImpl.intern("TEMPIP2"),
		KeyImpl.intern("TEMPIP3"),
		KeyImpl.intern("TEMPIP4"),
		KeyImpl.intern("TEMPIP"),
		KeyImpl.intern("TNAME"),
		KeyImpl.intern("GNAME"),
		KeyImpl.intern("TEMAIL"),
		KeyImpl.intern("GEMAIL"),
		KeyImpl.intern("TSERVER"),
		KeyImpl.intern("ACTIVEFLAG"),
		KeyImpl.intern("OACTIVEFLAG"),
		KeyImpl.intern("OGTID"),
		KeyImpl.intern("LASTACCESS"),
		KeyImpl.intern("OIP"),
		KeyImpl.intern("SERVER")
		};
	}
}
