/*
 * Renders a page where the logged-in user adds a closing comment to their newest user_win record.
 * It first loads that record into the query "uw". If the record already has a comment, or there is
 * none, it shows an error and still detaches the project given by url.id. Otherwise a submitted
 * form.COMMENT is cleaned, stored on that record, and the project is detached; with no submission
 * it renders the comment form. Visible text comes from application variables whose names end in
 * the value of XW. Every change to the project list updates both the session R_PROJECT list and
 * the user row.
 */
package text.p;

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
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.functions.list.ListDeleteAt;
import lucee.runtime.functions.list.ListFind;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.functions.string.Chr;
import lucee.runtime.functions.string.Len;
import lucee.runtime.functions.string.Replace;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.Query;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.util.KeyConstants;
import lucee.runtime.util.VariableUtilImpl;

/**
 * Page class whose call method runs the whole request in a single pass; attr and initKeys are its
 * only helpers.
 */
public final class _203_cfm$cf extends PageImpl {

	private final ImportDefintion[] imports;
		
	/**
	 * Lookup keys indexed by position; initKeys fixes which index means which name.
	 */
	private Collection.Key[] keys; 
	private CIPage[] subs;

	/**
	 * initKeys must run first because call reads keys on every request.
	 */
	public _203_cfm$cf(PageSource source) {
		initKeys();
		imports = new ImportDefintion[0];
		udfs = new UDFProperties[0];
		setPageSource(source);
	}
	
	public long getVersion(){
		return -3667992527742311643L;
	}
	
	
	/**
	 * Returns a new empty array rather than the imports field; both are empty, so callers see the
	 * same result.
	 */
	public ImportDefintion[] getImportDefintions(){
		return new ImportDefintion[0];
	}
	
	
	public long getSourceLastModified() {
		return 1586824290682L;
		
	}
	
	public long getSourceLength() {
		return 3502;
		
	}
	public long getCompileTime() {
		return 1586824512678L;
		
	}
	public int getHash() {
		return 474365167;
		
	}


	/**
	 * Always returns null; the page's output goes to pc.write.
	 */
	public Object call(PageContext pc) throws Throwable {
		Object ret=null;
		PageContextImpl pci=(PageContextImpl) pc;
// The label is looked up by evaluating a built variable name, so XW of "en" reads
// application.langd1247_en.
pc.outputStart();try{pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langd1247_"+Caster.toString(pc.us().get(keys[0]))})));
pc.write(" :) <a href=javascript:ch('i.cfm?popup=help&type=p_overmind');> ");
pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc2333_"+Caster.toString(pc.us().get(keys[0]))})));
pc.write(" <img src=i/w/help.gif></a><br><br>");}
finally{pc.outputEnd();}
pc.write("\r\n\r\n\r\n");
// The Query tag is borrowed from the page context's pool and handed back by reuse in the finally
// block, even when the query throws.
pc.outputStart();try{Query _cfquery16=(Query) pci.use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/text/p/203.cfm:4");
// Because of setName, the result lands in variables.uw, which keys[3] reads below. The SQL orders
// by id descending with LIMIT 0,1, so uw holds at most the newest row.
try{_cfquery16.hasBody(true);_cfquery16.setDatasource(pc.us().get(keys[1]));_cfquery16.setName("uw");int _cfquery16_eval = _cfquery16.doStartTag();
if(_cfquery16_eval!=Tag.SKIP_BODY){pc.initBody(_cfquery16,_cfquery16_eval);try{do{pc.write("select * from user_win where userid=");pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[2])));pc.write(" order by id desc LIMIT 0,1");
}
// The body is emitted again only while the tag asks for another pass; a query tag normally asks
// for one.
while(_cfquery16.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);}
catch(Throwable t){_cfquery16.doCatch(t);
}
finally{if(_cfquery16_eval!=Tag.EVAL_BODY_INCLUDE)pc.popBody();
_cfquery16.doFinally();}
}
// SKIP_PAGE from the end tag stops the rest of the page through Abort.
if(_cfquery16.doEndTag()==Tag.SKIP_PAGE)throw Abort.newInstance(Abort.SCOPE_PAGE);
}
finally{pci.reuse(_cfquery16);
}
}
finally{pc.outputEnd();}
pc.write("\r\n\r\n");
// error when the latest record already has a comment or there is no record at all
if(Operator.compare(Len.call(pc,pc.get(pc.us().getCollection(keys[3]),keys[4])),0.0)>0||Operator.compare((Object)VariableUtilImpl.recordcount(pc,pc.us().getCollection(keys[3])),0.0)==0){
pc.write("\r\n\t");
// url.RANURL goes through attr because it sits inside an unquoted href.
pc.outputStart();try{pc.write("<table width=250 class=trane><tr class=tranbox2><td align=center><table border=0><tr><td class=cw>An error has occured, <a href=");pc.write(Caster.toString(pc.us().get(keys[5])));pc.write("?");pc.write(attr(Caster.toString(pc.urlScope().get(keys[6]))));pc.write("f=sc_project>click here</a> to continue</td></tr></table></td></tr></table><br><br>");}
finally{pc.outputEnd();}
pc.write("\r\n\t");
// ListFind gives a 1-based position and 0 when absent, so the id is deleted only when present. For
// example, list "4,7,9" with id 7 finds position 2 and leaves "4,9".
if(ListFind.call(pc,Caster.toString(pc.sessionScope().get(keys[7])),Caster.toString(pc.urlScope().get(KeyConstants._ID)),",")>0)
pc.sessionScope().set(keys[7],ListDeleteAt.call(pc,Caster.toString(pc.sessionScope().get(keys[7])),ListFind.call(pc,Caster.toString(pc.sessionScope().get(keys[7])),Caster.toString(pc.urlScope().get(KeyConstants._ID)),","),","));
pc.write("\r\n\t");
// This query has no name, so no result variable is set. It writes the updated list to the user row
// and deletes the project's project_user rows in one body.
pc.outputStart();try{Query _cfquery17=(Query) pci.use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/text/p/203.cfm:9");
try{_cfquery17.hasBody(true);_cfquery17.setDatasource(pc.us().get(keys[1]));int _cfquery17_eval = _cfquery17.doStartTag();
// toLongValue falls back to 0, so a non-numeric url.id deletes where project=0.
if(_cfquery17_eval!=Tag.SKIP_BODY){pc.initBody(_cfquery17,_cfquery17_eval);try{do{pc.write("\r\n\t\tupdate `user` set r_project='");pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[7])));pc.write("' where id=");pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[2])));pc.write(";\r\n\t\tdelete from project_user where project=");pc.writePSQ(Caster.toString(Caster.toLongValue(pc.urlScope().get(KeyConstants._ID),0L)));
}
while(_cfquery17.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);}
catch(Throwable t){_cfquery17.doCatch(t);
}
finally{if(_cfquery17_eval!=Tag.EVAL_BODY_INCLUDE)pc.popBody();
_cfquery17.doFinally();}
}
if(_cfquery17.doEndTag()==Tag.SKIP_PAGE)throw Abort.newInstance(Abort.SCOPE_PAGE);
}
finally{pci.reuse(_cfquery17);
}
}
finally{pc.outputEnd();}
pc.write("\r\n");
}
else{
pc.write("\r\n\t");
// A posted comment field marks a submission; its absence means the form is shown instead.
if(ParameterExists.call(pc,"form.COMMENT")){
// clean up the submitted comment before storing it
pc.write("\r\n\t\t");
// Apostrophes become backticks before the text is placed inside the quoted SQL literal below.
if(Operator.ct(pc.formScope().get(keys[4]),"'")){
pc.formScope().set(keys[4],Replace.call(pc,Caster.toString(pc.formScope().get(keys[4])),"'","`","ALL"));
}
pc.write("\r\n\t\t");
if(Operator.ct(pc.formScope().get(keys[4]),"<")){
pc.formScope().set(keys[4],Replace.call(pc,Caster.toString(pc.formScope().get(keys[4])),"<","&lt;","ALL"));
}
pc.write("\r\n\t\t");
if(Operator.ct(pc.formScope().get(keys[4]),">")){
pc.formScope().set(keys[4],Replace.call(pc,Caster.toString(pc.formScope().get(keys[4])),">","&gt;","ALL"));
}
pc.write("\r\n\t\t");
if(Operator.ct(pc.formScope().get(keys[4]),"\"")){
pc.formScope().set(keys[4],Replace.call(pc,Caster.toString(pc.formScope().get(keys[4])),"\"","&quot;","ALL"));
}
pc.write("\r\n\t\t");
// CRLF pairs become <br> before lone carriage returns are stripped. The order matters: dropping CR
// first would leave bare line feeds with no <br>.
if(Operator.ct(pc.formScope().get(keys[4]),"\r\n")){
pc.formScope().set(keys[4],Replace.call(pc,Caster.toString(pc.formScope().get(keys[4])),"\r\n","<br>","ALL"));
}
pc.write("\r\n\t\t");
if(Operator.ct(pc.formScope().get(keys[4]),Chr.call(pc,13.0))){
pc.formScope().set(keys[4],Replace.call(pc,Caster.toString(pc.formScope().get(keys[4])),Chr.call(pc,13.0),"","ALL"));
}
pc.write("\r\n\t\t");
// Tabs turn into spaces, and the next step then collapses them.
pc.formScope().set(keys[4],Replace.call(pc,Caster.toString(pc.formScope().get(keys[4])),"\t"," ","ALL"));
pc.write("\r\n\t\t");
// Replace ALL works on non-overlapping pairs in one pass. So "a\t\tb" becomes "a  b" and then "a
// b", but three spaces only shrink to two.
pc.formScope().set(keys[4],Replace.call(pc,Caster.toString(pc.formScope().get(keys[4])),"  "," ","ALL"));
pc.write("\r\n\r\n\t\t");
// Unlike the error branch, this deletion runs without first checking that the id is in the list.
pc.sessionScope().set(keys[7],ListDeleteAt.call(pc,Caster.toString(pc.sessionScope().get(keys[7])),ListFind.call(pc,Caster.toString(pc.sessionScope().get(keys[7])),Caster.toString(pc.urlScope().get(KeyConstants._ID)),","),","));
pc.write("\r\n\t\t");
pc.outputStart();try{Query _cfquery18=(Query) pci.use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/text/p/203.cfm:26");
try{_cfquery18.hasBody(true);_cfquery18.setDatasource(pc.us().get(keys[1]));int _cfquery18_eval = _cfquery18.doStartTag();
// The comment is written to the row found earlier through uw.id. The same body also saves the
// reduced list and removes the project_user rows, so the three changes go out together.
if(_cfquery18_eval!=Tag.SKIP_BODY){pc.initBody(_cfquery18,_cfquery18_eval);try{do{pc.write("\r\n\t\t\tupdate user_win set comment='");pc.writePSQ(Caster.toString(pc.formScope().get(keys[4])));pc.write("' where id=");pc.writePSQ(Caster.toString(pc.get(pc.us().getCollection(keys[3]),KeyConstants._ID)));pc.write(";\r\n\t\t\tupdate `user` set r_project='");pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[7])));pc.write("' where id=");pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[2])));pc.write(";\r\n\t\t\tdelete from project_user where project=");pc.writePSQ(Caster.toString(Caster.toLongValue(pc.urlScope().get(KeyConstants._ID),0L)));
}
while(_cfquery18.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);}
catch(Throwable t){_cfquery18.doCatch(t);
}
finally{if(_cfquery18_eval!=Tag.EVAL_BODY_INCLUDE)pc.popBody();
_cfquery18.doFinally();}
}
if(_cfquery18.doEndTag()==Tag.SKIP_PAGE)throw Abort.newInstance(Abort.SCOPE_PAGE);
}
finally{pci.reuse(_cfquery18);
}
}
finally{pc.outputEnd();}
pc.write("\r\n\t\t");
// The confirmation reuses the FRF base URL and the escaped RANURL prefix, as the error link does.
pc.outputStart();try{pc.write("<div align=center><table width=250 class=trane><tr class=tranbox2><td align=center><table border=0><tr><td class=cw><div align=center>");pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langd1248_"+Caster.toString(pc.us().get(keys[0]))})));pc.write("<br><a href=");pc.write(Caster.toString(pc.us().get(keys[5])));pc.write("?");pc.write(attr(Caster.toString(pc.urlScope().get(keys[6]))));pc.write("f=sc_project>");
pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langd1249_"+Caster.toString(pc.us().get(keys[0]))})));pc.write("</td></tr></table></td></tr></table><br><br>");}
finally{pc.outputEnd();}
pc.write("\r\n\t");
}
else{
pc.write("\r\n\t\t");
// The form posts back to this page with the current f and id, each escaped by attr. On submission
// the id reaches the url.id reads above.
pc.outputStart();try{pc.write("\r\n\t<div align=center><br>\r\n\t<a href=http://www.portal.example/archive/OvermindProjectEnd.htm target=_blank><img src=i/w/b_al.gif> ");pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langd1250_"+Caster.toString(pc.us().get(keys[0]))})));pc.write(" <img src=i/w/b_ar.gif></a><br><br>\r\n\t<form action=");pc.write(Caster.toString(pc.us().get(keys[5])));pc.write("?");pc.write(attr(Caster.toString(pc.urlScope().get(keys[6]))));pc.write("f=");pc.write(attr(Caster.toString(pc.urlScope().get(KeyConstants._F))));pc.write("&id=");pc.write(attr(Caster.toString(pc.urlScope().get(KeyConstants._ID))));pc.write(" method=post>\r\n\t<font class=cy>");
pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langd1251_"+Caster.toString(pc.us().get(keys[0]))})));
// The textarea named comment is what makes form.COMMENT exist on the next request.
pc.write(" :)</font><br><img src=i/w/sp_.gif height=2><br>\r\n\t<textarea rows=6 cols=40 class=pic name=comment></textarea><br><img src=i/w/sp_.gif height=2><br>\r\n\t<table><tr><td><font class=fsg>");pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langd1252_"+Caster.toString(pc.us().get(keys[0]))})));
pc.write("</td></tr></table><img src=i/w/sp_.gif height=2><br>\r\n\t<input type=submit value=\" ");
pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc2334_"+Caster.toString(pc.us().get(keys[0]))})));
pc.write(" \"><br>\r\n\t</div>\r\n\t</form>\r\n\t\t");}
finally{pc.outputEnd();}
pc.write("\r\n\t");
}
pc.write("\r\n");
}
pc.write("\r\n");
 
		return ret;
	}


	

	/**
	 * Escapes each character that could end or split an unquoted HTML attribute as a decimal
	 * character reference, and passes every other character through. For example "a b=c" becomes
	 * "a&#32;b&#61;c".
	 */
	private static String attr(String s){
		StringBuilder sb=new StringBuilder(s.length());
		for(int i=0;i<s.length();i++){
			char c=s.charAt(i);
			// Escaped characters are written as their decimal code, so a tab becomes &#9; and an
			// apostrophe &#39;.
			if(c=='&'||c=='<'||c=='>'||c=='"'||c=='\''||c=='`'||c=='='||Character.isWhitespace(c)||Character.isISOControl(c))sb.append("&#").append((int)c).append(';');
			else sb.append(c);
		}
		return sb.toString();
	}

	/**
	 * The order sets the indexes: 0 XW, 1 DS, 2 USERID, 3 UW, 4 COMMENT, 5 FRF, 6 RANURL, 7
	 * R_PROJECT. Inserting a name shifts every keys[n] read in call.
	 */
	private final void initKeys(){
		keys=new Collection.Key[]{
		KeyImpl.intern("XW"),
		KeyImpl.intern("DS"),
		KeyImpl.intern("USERID"),
		KeyImpl.intern("UW"),
		KeyImpl.intern("COMMENT"),
		KeyImpl.intern("FRF"),
		KeyImpl.intern("RANURL"),
		KeyImpl.intern("R_PROJECT")};
	}

	/**
	 * The page declares no functions (udfs is empty), so this is never given a real index and
	 * returns null.
	 */
	public Object udfCall(PageContext pageContext,UDF udf,int functionIndex) throws Throwable {
	return null;
	}
	/**
	 * No threads are declared, so there is nothing to run.
	 */
	public void threadCall(final PageContext parent,int threadIndex) throws Throwable {
	}

	@Override
	public Object udfDefaultValue(PageContext pc, int functionIndex, int argumentIndex, Object defaultValue) {
		return defaultValue;
	}

}
