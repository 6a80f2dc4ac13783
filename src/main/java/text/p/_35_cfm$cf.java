/*
 * Runs one request of a turn-spending page. When a form was posted with BUTTONCHECK, the posted
 * token is checked against session state, and the page either sets an error message or works out
 * how many turns may be spent. In that case it adds a computed amount to a session total and runs
 * the s_endturn.cfm module. It then writes, inside an output block, a form whose submit button has
 * randomized JavaScript and field names, sometimes with hidden extra forms. Finally it stores the
 * URL's RANURL value in session BUTTONCHECK for the next post to match. Data moves between the
 * variables, session, client and URL scopes.
 */
package text.p;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import javax.servlet.jsp.tagext.Tag;
import lucee.commons.color.ConstantsDouble;
import lucee.runtime.CIPage;
import lucee.runtime.PageContext;
import lucee.runtime.PageContextImpl;
import lucee.runtime.PageSource;
import lucee.runtime.component.ImportDefintion;
import lucee.runtime.exp.Abort;
import lucee.runtime.exp.PageException;
import lucee.runtime.functions.dateTime.DateDiff;
import lucee.runtime.functions.dateTime.Now;
import lucee.runtime.functions.decision.IsNumeric;
import lucee.runtime.functions.displayFormatting.FormatBaseN;
import lucee.runtime.functions.displayFormatting.NumberFormat;
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.functions.math.Fix;
import lucee.runtime.functions.math.RandRange;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.functions.string.Len;
import lucee.runtime.functions.string.Trim;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.Module;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.util.KeyConstants;

public final class _35_cfm$cf extends lucee.runtime.PageImpl {

private final ImportDefintion[] imports=new ImportDefintion[]{
};
/**
 * Filled by initKeys in the constructor. Every keys[n] in call depends on the order of that array.
 */
private Collection.Key[] keys;
private CIPage[] subs;

/**
 * initKeys must run before any call, because call reads keys at every step. The udfs array is
 * empty since this page declares no functions.
 */
public _35_cfm$cf(PageSource ps){
	initKeys();
	udfs=new UDFProperties[]{
	};
	this.setPageSource(ps);
}
/**
 * Fixed metadata constants about the page source. They are the same for every request.
 */
public long getVersion(){
	return -3667992527742311643L;
}
public ImportDefintion[] getImportDefintions(){
	return new ImportDefintion[]{
	};
}
public long getSourceLastModified(){
	return 1587620406609L;
}
public long getSourceLength(){
	return 5643L;
}
public long getCompileTime(){
	return 1587658805175L;
}
public int getHash(){
	return -533396770;
}
/**
 * Page body for one request. All output goes through pc.write, and the method always returns null.
 */
public Object call(PageContext pc ) throws Throwable{
	// Each localized text is found by appending the XW variable to a fixed application variable
	// name and passing the result to Evaluate. For example, XW "en" gives
	// "application.langc2167_en". GTYPE1, GTYPE2 and GDATA are filled this way.
	pc.us().set(keys[0], Evaluate.call(pc,new Object[]{"application.langc2167_"+Caster.toString(pc.us().get(keys[1]))}));
	pc.write("\r\n");
	pc.us().set(keys[2], Evaluate.call(pc,new Object[]{"application.langc2168_"+Caster.toString(pc.us().get(keys[1]))}));
	pc.write("\r\n");
	pc.us().set(keys[3], Evaluate.call(pc,new Object[]{"application.langc2169_"+Caster.toString(pc.us().get(keys[1]))}));
	pc.write("\r\n");
	// ERRORMSG starts empty. The message box further down is drawn only when it is no longer
	// empty.
	pc.us().set(keys[4], "");
	pc.write("\r\n\r\n");
	// All validation and turn spending happen only when form.BUTTONCHECK was posted.
	if(ParameterExists.call(pc,"form.BUTTONCHECK")) {
		pc.write("\r\n\t");
		// ParameterExists returns a boolean, so comparing it with "NO" picks the case where
		// form.TURNS is absent. That case only sets client LOCK to 1.
		if((Operator.compare(ParameterExists.call(pc,"form.TURNS"),"NO")==0)) {
			pc.write("\r\n\t\t");
			pc.clientScope().set(keys[5], ConstantsDouble._1);
			pc.write("\r\n\t");
		}
		else if(((Operator.compare(pc.formScope().get(keys[6]),pc.sessionScope().get(keys[6]))!=0) || (Operator.compare(Len.call(pc,pc.sessionScope().get(keys[6])),0D)==0))) {
			pc.write("\r\n\t\t");
			pc.us().set(keys[4], Evaluate.call(pc,new Object[]{"application.langd1131_"+Caster.toString(pc.us().get(keys[1]))}));
			pc.write("\r\n\t\t\r\n\t");
		}
		else if((Operator.compare(pc.sessionScope().get(keys[7]),-10000000000D)<0)) {
			pc.write("\r\n\t\t");
			pc.us().set(keys[4], Evaluate.call(pc,new Object[]{"application.langd1130_"+Caster.toString(pc.us().get(keys[1]))}));
			pc.write("\r\n\t");
		}
		else if(((Operator.compare(pc.us().get(keys[3]),"good")==0) && (Operator.compare(pc.sessionScope().get(keys[8]),0D)<=0))) {
			pc.write("\r\n\t\t");
			pc.us().set(keys[4], Evaluate.call(pc,new Object[]{"application.langc2156_"+Caster.toString(pc.us().get(keys[1]))}));
			pc.write("\r\n\t");
		}
		else {
			pc.write("\r\n\t\t");
			// Clearing the session token before spending makes it single-use. Posting the same
			// form again fails the check above until the page has been rendered again.
			pc.sessionScope().set(keys[6], "");
			pc.write("\r\n\t");
			if(true) {
				if(true) {
					pc.us().set(keys[11], pc.sessionScope().get(keys[12]));
					// TURN is the whole number of GETTURNMIN intervals since session TICK,
					// truncated by Fix. For example, TICK 300 seconds ago with GETTURNMIN 60 gives
					// 5.
					pc.us().set(keys[9], Caster.toRef(Fix.call(pc,Caster.toDoubleValue(Operator.divRef(Caster.toRef(DateDiff.call(pc,"s",Caster.toDate(pc.sessionScope().get(keys[12]),pc.getTimeZone()),Now.call(pc))),pc.sessionScope().get(keys[13]))))));
					// A TICK in the future makes the quotient negative, so the result is clamped
					// to 0.
					if(Operator.compare(pc.us().get(keys[9]),0D)<0) {
						pc.us().set(keys[9], ConstantsDouble._0);
					}
					// Turns available never exceed session GETTURNMAX.
					if(Operator.compare(pc.us().get(keys[9]),pc.sessionScope().get(keys[14]))>0) {
						pc.us().set(keys[9], pc.sessionScope().get(keys[14]));
					}
					// A numeric url TURN82736 smaller than the computed value lowers it further.
					// Short-circuiting means IsNumeric runs only when the parameter exists.
					if(ParameterExists.call(pc,"url.TURN82736") && IsNumeric.call(pc,pc.urlScope().get(keys[10])) && Operator.compare(pc.urlScope().get(keys[10]),pc.us().get(keys[9]))<0) {
						pc.us().set(keys[9], pc.urlScope().get(keys[10]));
					}
					// The final limit is written back into url TURN82736.
					pc.urlScope().set(keys[10], pc.us().get(keys[9]));
				}
			}
			pc.write("\r\n\t\t");
			// An empty or non-numeric TURNS request does nothing and sets no message. IsNumeric's
			// boolean result is compared with "no".
			if(((Operator.compare(pc.formScope().get(keys[15]),"")==0) || (Operator.compare(IsNumeric.call(pc,pc.formScope().get(keys[15])),"no")==0))) {
				pc.write("\r\n\t\t");
			}
			else if(Operator.compare(pc.us().get(keys[9]),0D)==0) {
				pc.write("\r\n\t\t\t");
				pc.us().set(keys[4], Evaluate.call(pc,new Object[]{"application.langc2157_"+Caster.toString(pc.us().get(keys[1]))}));
				pc.write("\r\n\t\t\t\r\n\t\t");
			}
			else if(Operator.compare(pc.formScope().get(keys[15]),0D)>0) {
				pc.write("\r\n\t\t\t");
				if(true) {
					// The request is cut to the available turns. For example, asking for 99 with
					// TURN 5 spends 5.
					if(Operator.compare(pc.formScope().get(keys[15]),pc.us().get(keys[9]))>0) {
						pc.formScope().set(keys[15], pc.us().get(keys[9]));
					}
					// TEMP1 is session col_<GTYPE2>_i × turns × 3. For example, col_credit_i 200
					// and 5 turns give 3000.
					pc.us().set(keys[16], Operator.multiplyRef(Operator.multiplyRef(Evaluate.call(pc,new Object[]{"session.col_"+Caster.toString(pc.us().get(keys[2]))+"_i"}),pc.formScope().get(keys[15])),ConstantsDouble._3));

					pc.us().set(keys[17], "");
					// The session variable whose name is held in GDATA is increased by TEMP1
					// through a dynamic name.
					pc.setVariable("session."+Caster.toString(pc.us().get(keys[3])),Operator.plusRef(Evaluate.call(pc,new Object[]{"session."+Caster.toString(pc.us().get(keys[3]))}),pc.us().get(keys[16])));
				}
				pc.write("\r\n\t\t\t");
				// Runs s_endturn.cfm as a cfmodule with attribute endturn set to the clamped turn
				// count. The finally block hands the tag back to the page context even when the
				// module throws.
				Module module=(Module) ((PageContextImpl)pc).use("lucee.runtime.tag.Module", "cfmodule", 1,"/var/www/html/ucc/text/p/35.cfm:48");
				try{
					module.hasBody(false);
					module.setDynamicAttribute(null,KeyConstants._template,"../../s_endturn.cfm");
					module.setDynamicAttribute(null,keys[18],pc.formScope().get(keys[15]));
					module.doStartTag();
					// 5: the module asked to skip the rest of the page
					if(module.doEndTag()==Tag.SKIP_PAGE) throw Abort.newInstance(Abort.SCOPE_PAGE);
				}
				finally {
					((PageContextImpl)pc).reuse(module);
				}
				pc.write("\r\n\t\t\t");
				// Amounts above 1,000,000 are shown in millions, truncated, with the langc2164
				// label in TEMP2. For example, 3,500,000 becomes 3.
				if(Operator.compare(pc.us().get(keys[16]),1000000D)>0) {
					pc.write("\r\n\t\t\t\t");
					pc.us().set(keys[16], Caster.toRef(Fix.call(pc,Caster.toDoubleValue(Operator.divRef(pc.us().get(keys[16]),Caster.toDouble(1000000D))))));
					pc.write("\r\n\t\t\t\t");
					pc.us().set(keys[17], "<font class=cy>"+Caster.toString(Evaluate.call(pc,new Object[]{"application.langc2164_"+Caster.toString(pc.us().get(keys[1]))}))+"</font> ");
					pc.write("\r\n\t\t\t");
				}
				pc.write("\r\n\t\t\t");
				// When GTYPE2 is "credit", a "$" goes before the amount. Otherwise the message is
				// identical without it. The comma mask groups digits, and Trim strips the mask's
				// padding.
				if(Operator.compare(pc.us().get(keys[2]),"credit")==0) {
					pc.write("\r\n\t\t\t\t");
					pc.us().set(keys[4], Caster.toString(Evaluate.call(pc,new Object[]{"application.langc2158_"+Caster.toString(pc.us().get(keys[1]))}))+" $ "+ Trim.call(pc,NumberFormat.call(pc,pc.us().get(keys[16]),"_,_,_,_,_,_,_,_,_,_"))+" "+Caster.toString(pc.us().get(keys[17]))+" "+Caster.toString(pc.us().get(keys[0])));
					pc.write("\r\n\t\t\t");
				}
				else {
					pc.write("\r\n\t\t\t\t");
					pc.us().set(keys[4], Caster.toString(Evaluate.call(pc,new Object[]{"application.langc2158_"+Caster.toString(pc.us().get(keys[1]))}))+" "+ Trim.call(pc,NumberFormat.call(pc,pc.us().get(keys[16]),"_,_,_,_,_,_,_,_,_,_"))+" "+Caster.toString(pc.us().get(keys[17]))+" "+Caster.toString(pc.us().get(keys[0])));
					pc.write("\r\n\t\t\t");
				}
				pc.write("\r\n\t\t");
			}
			pc.write("\r\n\t");
		}
		pc.write("\r\n");
	}
	pc.write("\r\n\r\n");
	// outputStart is paired with outputEnd in finally, so the output block is closed even if
	// rendering throws.
	pc.outputStart();
	try{
		pc.write("\r\n");
		if(true) {
			// The JavaScript function submits only while the button still shows BUTTONTEXT1, then
			// relabels it BUTTONTEXT2, so a second click does not post again. The padding spaces
			// must match on both sides of that comparison.
			pc.us().set(keys[19], " "+Caster.toString(Evaluate.call(pc,new Object[]{"application.langc2159_"+Caster.toString(pc.us().get(keys[1]))}))+" ");
			pc.us().set(keys[20], " "+Caster.toString(Evaluate.call(pc,new Object[]{"application.langc2160_"+Caster.toString(pc.us().get(keys[1]))}))+" ");
			pc.us().set(keys[21], Caster.toRef(RandRange.call(pc,1D,99999999D)));
			// The "x" and "y" prefixes followed by base-36 digits give a fresh function name and
			// button name on every render. They also make each a valid identifier that starts with
			// a letter.
			pc.us().set(keys[22], "x"+ FormatBaseN.call(pc,RandRange.call(pc,10000D,99999999D),36D));
			pc.us().set(keys[23], "y"+ FormatBaseN.call(pc,RandRange.call(pc,10000D,99999999D),36D));
		}
		pc.write("\r\n<script language=\"javascript\"> function ");
		pc.write(Caster.toString(pc.us().get(keys[22])));
		pc.write("(obj) { if(obj.value == \"");
		pc.write(Caster.toString(pc.us().get(keys[19])));
		pc.write("\") obj.form.submit(); obj.value = \"");
		pc.write(Caster.toString(pc.us().get(keys[20])));
		pc.write("\"; } </Script>\r\n<div align=center><b>");
		// The heading is read from application en_project_<url ID>.
		pc.write(Caster.toString(pc.applicationScope().get(KeyImpl.init("en_project_"+Caster.toString(pc.urlScope().get(KeyConstants._ID))))));
		pc.write("</b></div><br><br>\r\n");
		pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langd1132_"+Caster.toString(pc.us().get(keys[1]))})));
		pc.write("  ");
		pc.write(Caster.toString(pc.us().get(keys[0])));
		pc.write(".<br><br>\r\n\r\n");
		if(Operator.compare(pc.us().get(keys[4]),"")!=0) {
			pc.write("<table width=250 class=trane><tr class=tranbox2><td align=center><table border=0><tr><td class=cw>");
			pc.write(Caster.toString(pc.us().get(keys[4])));
			pc.write("</td></tr></table></td></tr></table>&nbsp;<br>");
		}
		pc.write("\r\n\r\n");
		// In one render out of fifty on average, an extra form with a tiny black button is added,
		// posting a random buttoncheck value from 1 to 500.
		if(Operator.compare( RandRange.call(pc,1D,50D),1D)==0) {
			pc.write("<form action=");
			pc.write(Caster.toString(pc.us().get(keys[24])));
			pc.write("?");
			// The RANURL text goes directly before "f=", so any separator has to come from RANURL
			// itself. f and id are URL-encoded as UTF-8, an encoding every Java platform supports.
			pc.write(queryText(Caster.toString(pc.urlScope().get(keys[25]))));
			pc.write("f=");
			pc.write(URLEncoder.encode(Caster.toString(pc.urlScope().get(KeyConstants._F)),"UTF-8"));
			pc.write("&id=");
			pc.write(URLEncoder.encode(Caster.toString(pc.urlScope().get(KeyConstants._ID)),"UTF-8"));
			pc.write(" method=post><input type=button value=\"");
			pc.write(Caster.toString(pc.us().get(keys[19])));
			pc.write("\" name=");
			pc.write(Caster.toString(pc.us().get(keys[23])));
			pc.write(" onclick=\"");
			pc.write(Caster.toString(pc.us().get(keys[22])));
			pc.write("(");
			pc.write(Caster.toString(pc.us().get(keys[23])));
			pc.write(");\" style=\"background-color: black; font-size: 1px; color: black; border : 0px ;\"><input type=hidden name=buttoncheck value=\"");
			pc.write(Caster.toString(Caster.toRef(RandRange.call(pc,1D,500D))));
			pc.write("\"></form>");
		}
		pc.write("\r\n\r\n<form action=");
		pc.write(Caster.toString(pc.us().get(keys[24])));
		pc.write("?");
		pc.write(queryText(Caster.toString(pc.urlScope().get(keys[25]))));
		pc.write("f=");
		pc.write(URLEncoder.encode(Caster.toString(pc.urlScope().get(KeyConstants._F)),"UTF-8"));
		pc.write("&id=");
		pc.write(URLEncoder.encode(Caster.toString(pc.urlScope().get(KeyConstants._ID)),"UTF-8"));
		pc.write(" method=post>\r\n");
		// ANTISCRIPTFLAG is 1 to 9. A value of 1 (one in nine) shows the banner linking to f=lock,
		// and values 1 or 2 add empty anchors that vary the markup.
		pc.us().set(keys[26], Caster.toRef(RandRange.call(pc,1D,9D)));
		if(Operator.compare(pc.us().get(keys[26]),1D)==0) {
			pc.write("\r\n<table width=95% height=50 class=pic><tr><td onclick=\"document.location='");
			pc.write(Caster.toString(pc.us().get(keys[24])));
			pc.write("?");
			pc.write(queryText(Caster.toString(pc.urlScope().get(keys[25]))));
			pc.write("f=lock';\" class=fs align=center><font class=cy>");
			pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc2161_"+Caster.toString(pc.us().get(keys[1]))})));
			pc.write("</font><br>");
			pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc2162_"+Caster.toString(pc.us().get(keys[1]))})));
			pc.write("</td></tr></table>");
		}
		pc.write("<img src=i/w/sp_.gif height=5><br>\r\n\r\n");
		pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc2271_"+Caster.toString(pc.us().get(keys[1]))})));
		pc.write("  <input type=text name=turns size=3 class=pic ");
		// PREMIUMFLAG 1 allows four-digit turn requests (up to 9999). Otherwise two digits (up to
		// 99) are allowed.
		if(Operator.compare(pc.sessionScope().get(keys[27]),1D)==0) {
			pc.write("maxlength=4 value=\"99\"");
		}
		else {
			pc.write("maxlength=2 value=\"99\"");
		}
		pc.write("> ");
		pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc2163_"+Caster.toString(pc.us().get(keys[1]))})));
		pc.write(" &nbsp; <input type=hidden name=buttoncheck value=\"");
		// The hidden token is RANURL, HTML-escaped here. The browser decodes the entities, so the
		// posted value equals the raw copy saved in the session below.
		pc.write(htmlText(Caster.toString(pc.urlScope().get(keys[25]))));
		pc.write("\">");
		if(Operator.compare(pc.us().get(keys[26]),1D)==0) {
			pc.write("<a href=.></a>");
		}
		else if(Operator.compare(pc.us().get(keys[26]),2D)==0) {
			pc.write("<a href=.></a><a href=.></a>");
		}
		pc.write("<input type=button value=\"");
		pc.write(Caster.toString(pc.us().get(keys[19])));
		pc.write("\" name=");
		pc.write(Caster.toString(pc.us().get(keys[23])));
		pc.write(" onclick=\"");
		pc.write(Caster.toString(pc.us().get(keys[22])));
		pc.write("(");
		pc.write(Caster.toString(pc.us().get(keys[23])));
		pc.write(");\">\r\n</form>\r\n");
		// Saving the token after the form is written replaces any earlier one. Only a post from
		// this latest render passes the comparison.
		pc.sessionScope().set(keys[6], pc.urlScope().get(keys[25]));
		pc.write("\r\n");
		// A second extra form with the same one-in-fifty chance.
		if(Operator.compare(RandRange.call(pc,1D,50D),1D)==0) {
			pc.write("<form action=");
			pc.write(Caster.toString(pc.us().get(keys[24])));
			pc.write("?");
			pc.write(queryText(Caster.toString(pc.urlScope().get(keys[25]))));
			pc.write("f=");
			pc.write(URLEncoder.encode(Caster.toString(pc.urlScope().get(KeyConstants._F)),"UTF-8"));
			pc.write("&id=");
			pc.write(URLEncoder.encode(Caster.toString(pc.urlScope().get(KeyConstants._ID)),"UTF-8"));
			pc.write(" method=post><input type=button value=\"");
			pc.write(Caster.toString(pc.us().get(keys[19])));
			pc.write("\" name=");
			pc.write(Caster.toString(pc.us().get(keys[23])));
			pc.write(" onclick=\"");
			pc.write(Caster.toString(pc.us().get(keys[22])));
			pc.write("(");
			pc.write(Caster.toString(pc.us().get(keys[23])));
			pc.write(");\" style=\"background-color: black; font-size: 1px; color: black; border : 0px ;\"><input type=hidden name=buttoncheck value=\"");
			pc.write(Caster.toString(Caster.toRef(RandRange.call(pc,1D,500D))));
			pc.write("\"></form>");
		}
		pc.write("<br><br>\r\n\r\n");
	}
	finally {
		pc.outputEnd();
	}
	pc.write("\r\n");
	return null;
}
/**
 * With no functions declared, udfCall always returns null and threadCall does nothing.
 */
public Object udfCall(PageContext pc, UDF udf,int functionIndex) throws Throwable{
	return null;
}
public void threadCall(PageContext pc, int threadIndex) throws Throwable{	
}
/**
 * ASCII letters, digits and the listed URL punctuation pass through unchanged, including '%' so
 * existing escapes survive. Every other code point is encoded as UTF-8. charCount keeps a
 * surrogate pair together, and URLEncoder turns a space into "+", so "a b" becomes "a+b".
 */
private static String queryText(String s) throws UnsupportedEncodingException {
	StringBuilder sb=new StringBuilder(s.length());
	for(int i=0;i<s.length();) {
		int cp=s.codePointAt(i);
		int n=Character.charCount(cp);
		if(cp<128 && (Character.isLetterOrDigit(cp) || "-._~&=%/:?,;@+".indexOf(cp)>=0)) sb.append((char)cp);
		else sb.append(URLEncoder.encode(s.substring(i,i+n),"UTF-8"));
		i+=n;
	}
	return sb.toString();
}
/**
 * Replaces the five HTML-special characters with entities, so a"b becomes a&quot;b. An empty input
 * returns an empty string.
 */
private static String htmlText(String s) {
	StringBuilder sb=new StringBuilder(s.length());
	for(int i=0;i<s.length();i++) {
		char c=s.charAt(i);
		switch(c) {
			case '&': sb.append("&amp;"); break;
			case '<': sb.append("&lt;"); break;
			case '>': sb.append("&gt;"); break;
			case '"': sb.append("&quot;"); break;
			case '\'': sb.append("&#39;"); break;
			default: sb.append(c);
		}
	}
	return sb.toString();
}
/**
 * Always returns the supplied default unchanged.
 */
public Object udfDefaultValue(PageContext pc,int functionIndex,int argumentIndex,Object defaultValue){
	return defaultValue;
}
/**
 * The position of each key is its index in call. For example, keys[15] is TURNS, so inserting an
 * entry shifts every later reference.
 */
private final void initKeys() {
keys=new Collection.Key[]{
		KeyImpl.intern("GTYPE1"),
		KeyImpl.intern("XW"),
		KeyImpl.intern("GTYPE2"),
		KeyImpl.intern("GDATA"),
		KeyImpl.intern("ERRORMSG"),
		KeyImpl.intern("LOCK"),
		KeyImpl.intern("BUTTONCHECK"),
		KeyImpl.intern("CREDIT"),
		KeyImpl.intern("RAWMATERIAL"),
		KeyImpl.intern("TURN"),
		KeyImpl.intern("TURN82736"),
		KeyImpl.intern("TEMPTICK"),
		KeyImpl.intern("TICK"),
		KeyImpl.intern("GETTURNMIN"),
		KeyImpl.intern("GETTURNMAX"),
		KeyImpl.intern("TURNS"),
		KeyImpl.intern("TEMP1"),
		KeyImpl.intern("TEMP2"),
		KeyImpl.intern("endturn"),
		KeyImpl.intern("BUTTONTEXT1"),
		KeyImpl.intern("BUTTONTEXT2"),
		KeyImpl.intern("SAFEID"),
		KeyImpl.intern("BUTTONNAME1"),
		KeyImpl.intern("BUTTONNAME2"),
		KeyImpl.intern("FRF"),
		KeyImpl.intern("RANURL"),
		KeyImpl.intern("ANTISCRIPTFLAG"),
		KeyImpl.intern("PREMIUMFLAG")};
}
}
