/*
 * Handles one request of a turn-spending page. It loads localized texts from application scope.
 * When a form post carries BUTTONCHECK, it checks that value against a token held in session,
 * turns elapsed time into available turns and spends the posted number of turns; a failed check
 * leaves an error text in ERRORMSG instead. Spending adds to a session total, runs the
 * s_endturn.cfm module and builds a result message. The page then renders that message and a turn
 * form whose hidden buttoncheck field echoes url.RANURL, which it also stores as the next session
 * token, so each request's check depends on the previous response.
 */
package text.p;

import javax.servlet.jsp.tagext.Tag;
import lucee.commons.color.ConstantsDouble;
import lucee.runtime.CIPage;
import lucee.runtime.PageContext;
import lucee.runtime.PageContextImpl;
import lucee.runtime.PageImpl;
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

public final class _36_cfm$cf extends PageImpl {

    private final ImportDefintion[] imports;
    /**
     * Each index stands for one fixed name from initKeys, e.g. keys[9] is TURN and keys[15] is
     * TURNS, so reordering initKeys changes which variable every access in call touches.
     */
    private Collection.Key[] keys;
    private CIPage[] subs;

    public _36_cfm$cf(PageSource source) {
        // Keys must exist before call runs, because every scope access below indexes this array.
        initKeys();
        this.imports = new ImportDefintion[0];
        this.udfs = new UDFProperties[0];
        setPageSource(source);
        
    }

    @Override
    public final long getVersion() {
        return -3667992527742311643L;
    }

    @Override
    public final ImportDefintion[] getImportDefintions() {
        // Returns a fresh empty array on each call rather than the imports field.
        return new ImportDefintion[0];
    }

    @Override
    public final long getSourceLastModified() {
        return 1584828683746L;
    }

    @Override
    public final long getSourceLength() {
        return 5625L;
    }

    @Override
    public final long getCompileTime() {
        return 1587134057363L;
    }

    @Override
    public final int getHash() {
        return 1113734483;
    }

    @Override
    public final Object call(PageContext pc) throws Throwable {
        // The value of XW picks the suffix of every application text lookup on this page; with XW
        // "en" this evaluates application.langc2170_en.
        pc.us().set(keys[0], Evaluate.call(pc, new Object[]{ "application.langc2170_" + Caster.toString(pc.us().get(keys[1])) }));pc.write("\r\n");
        pc.us().set(keys[2], Evaluate.call(pc, new Object[]{ "application.langc2171_" + Caster.toString(pc.us().get(keys[1])) }));pc.write("\r\n");
        pc.us().set(keys[3], Evaluate.call(pc, new Object[]{ "application.langc2172_" + Caster.toString(pc.us().get(keys[1])) }));pc.write("\r\n");
        // ERRORMSG starts empty, and the message box further down is drawn only when a branch
        // below fills it.
        pc.us().set(keys[4], "");
        
        pc.write("\r\n\r\n\r\n\r\n");
        if(ParameterExists.call(pc, "form.BUTTONCHECK")){
        	pc.write("\r\n\t");
        	// ParameterExists yields a boolean, and false compares equal to "NO", so this branch
        	// runs when the post has no TURNS field and sets client LOCK to 1.
        	if((Operator.compare(ParameterExists.call(pc, "form.TURNS"),"NO")==0)){
        		pc.write("\r\n\t\t");
        		pc.clientScope().set(keys[5],ConstantsDouble._1);
        		pc.write("\r\n\t");
        	}
        	else if(((Operator.compare(pc.formScope().get(keys[6]),pc.sessionScope().get(keys[6]))!=0)||(Operator.compare(Len.call(pc, pc.sessionScope().get(keys[6])),0L)==0))){
        		pc.write("\r\n\t\t");
        		pc.us().set(keys[4], Evaluate.call(pc, new Object[]{ "application.langd1131_" + Caster.toString(pc.us().get(keys[1])) }));
        		pc.write("\r\n\t\t\r\n\t");
        	}
        	else if((Operator.compare(pc.sessionScope().get(keys[7]),-1.0E+10)<0)){
        		pc.write("\r\n\t\t");
        		pc.us().set(keys[4], Evaluate.call(pc, new Object[]{ "application.langd1130_" + Caster.toString(pc.us().get(keys[1])) }));
        		pc.write("\r\n\t");
        	}
        	else if((((Operator.compare(pc.us().get(keys[3]),"good")==0)&&(Operator.compare(pc.sessionScope().get(keys[8]),0L)<=0)))){
        		pc.write("\r\n\t\t");
        		pc.us().set(keys[4], Evaluate.call(pc, new Object[]{ "application.langc2156_" + Caster.toString(pc.us().get(keys[1])) }));
        		pc.write("\r\n\t");
        	}
        	else {
        		pc.write("\r\n\t\t");
        		// Clearing the stored token once the checks pass means a resubmit of the same form
        		// fails the token check.
        		pc.sessionScope().set(keys[6],"");
        		pc.write("\r\n");
        		if(true){
        			if(true){
        				pc.us().set(keys[11],pc.sessionScope().get(keys[12]));
        				// Available turns are whole seconds since session TICK divided by session
        				// GETTURNMIN, truncated by Fix; e.g. 600 seconds with GETTURNMIN 60 gives
        				// 10.
        				pc.us().set(keys[9],Caster.toRef(Fix.call(pc, Caster.toDoubleValue(Operator.divRef(Caster.toRef(DateDiff.call(pc, "s",Caster.toDate(pc.sessionScope().get(keys[12]),pc.getTimeZone()),Now.call(pc))),pc.sessionScope().get(keys[13]))))));
        				// The clamps keep TURN between 0 and session GETTURNMAX; with a maximum of
        				// 8, the 10 above becomes 8.
        				if((Operator.compare(pc.us().get(keys[9]),0L)<0)){
        					pc.us().set(keys[9],ConstantsDouble._0);
        				}
        				if((Operator.compare(pc.us().get(keys[9]),pc.sessionScope().get(keys[14]))>0)){
        					pc.us().set(keys[9],pc.sessionScope().get(keys[14]));
        				}
        				// A numeric url TURN82736 may only lower TURN, e.g. 5 against 8 gives 5;
        				// the result is written back to that url variable.
        				if((ParameterExists.call(pc, "url.TURN82736")&&IsNumeric.call(pc, pc.urlScope().get(keys[10]))&&Operator.compare(pc.urlScope().get(keys[10]),pc.us().get(keys[9]))<0)){
        					pc.us().set(keys[9],pc.urlScope().get(keys[10]));
        				}
        				pc.urlScope().set(keys[10],pc.us().get(keys[9]));
        			}
        		}
        		pc.write("\r\n\t\t");
        		// An empty or non-numeric TURNS field ends the spend with no message.
        		if(((Operator.compare(pc.formScope().get(keys[15]),"")==0)||(Operator.compare(IsNumeric.call(pc, pc.formScope().get(keys[15])),"no")==0))){
        			pc.write("\r\n\t\t");
        		}
        		else if((Operator.compare(pc.us().get(keys[9]),0L)==0)){
        			pc.write("\r\n\t\t\t");
        			pc.us().set(keys[4], Evaluate.call(pc, new Object[]{ "application.langc2157_" + Caster.toString(pc.us().get(keys[1])) }));
        			pc.write("\r\n\t\t\t\r\n\t\t");
        		}
        		else if((Operator.compare(pc.formScope().get(keys[15]),0L)>0)){
        			pc.write("\r\n\t\t\t");
        			if(true){
        				// Caps the posted turns at the available count, so the module and the
        				// total below both use the capped value.
        				if((Operator.compare(pc.formScope().get(keys[15]),pc.us().get(keys[9]))>0)){
        					pc.formScope().set(keys[15],pc.us().get(keys[9]));
        				}
        				// TEMP1 is the session rate col_<GTYPE2>_i times turns times 3; e.g. rate
        				// 20 and 8 turns give 480, which is added to the session variable named by
        				// GDATA.
        				pc.us().set(keys[16],Operator.multiplyRef(Operator.multiplyRef(Evaluate.call(pc, new Object[]{ "session.col_" + Caster.toString(pc.us().get(keys[2])) + "_i" }),pc.formScope().get(keys[15])),ConstantsDouble._3));
        				pc.us().set(keys[17],"");
        				pc.setVariable("session."+Caster.toString(pc.us().get(keys[3])),Operator.plusRef(Evaluate.call(pc, new Object[]{ "session." + Caster.toString(pc.us().get(keys[3])) }),pc.us().get(keys[16])));
        			}
        			pc.write("\r\n\t\t\t");
        			{ // CUSTOM TAG
        				// The module receives the capped turn count as its endturn attribute and
        				// runs after the session total has already been raised.
        				Module cfModule=(Module) ((PageContextImpl) pc).use("lucee.runtime.tag.Module", "cfmodule", 1, "/var/www/html/ucc/text/p/36.cfm:39");
        				try{
        					cfModule.hasBody(false);
        				cfModule.setDynamicAttribute(null,KeyConstants._template,"../../s_endturn.cfm");
        				cfModule.setDynamicAttribute(null,keys[18],pc.formScope().get(keys[15]));
        					cfModule.doStartTag();
        					// A SKIP_PAGE result stops the rest of this page; the finally block
        					// hands the tag back to the page context in every case.
        					if(cfModule.doEndTag()==Tag.SKIP_PAGE) throw Abort.newInstance(Abort.SCOPE_PAGE);
        				}
        				finally {
        					((PageContextImpl) pc).reuse(cfModule);
        				}
        			}
        			pc.write("\r\n\t\t\t");
        			// Amounts above one million are shown in millions with a suffix text; e.g.
        			// 2,500,000 becomes 2 followed by the langc2164 text.
        			if((Operator.compare(pc.us().get(keys[16]),1000000.0)>0)){
        				pc.write("\r\n\t\t\t\t");
        				pc.us().set(keys[16], Caster.toRef(Fix.call(pc, Caster.toDoubleValue(Operator.divRef(pc.us().get(keys[16]),Caster.toDouble(1000000.0))))));
        				pc.write("\r\n\t\t\t\t");
        				pc.us().set(keys[17],"<font class=cy>"+Caster.toString(Evaluate.call(pc, new Object[]{ "application.langc2164_" + Caster.toString(pc.us().get(keys[1])) }))+"</font> ");
        				pc.write("\r\n\t\t\t");
        			}
        			pc.write("\r\n\t\t\t");
        			// Only a GTYPE2 of "credit" puts " $ " before the amount; both forms end with
        			// TEMP2 and the GTYPE1 text.
        			if((Operator.compare(pc.us().get(keys[2]),"credit")==0)){
        				pc.write("\r\n\t\t\t\t");
        				pc.us().set(keys[4], Caster.toString(Evaluate.call(pc, new Object[]{ "application.langc2158_" + Caster.toString(pc.us().get(keys[1])) }))+" $ "+Trim.call(pc, NumberFormat.call(pc, pc.us().get(keys[16]),"_,_,_,_,_,_,_,_,_,_"))+" "+Caster.toString(pc.us().get(keys[17]))+" "+Caster.toString(pc.us().get(keys[0])));
        				pc.write("\r\n\t\t\t");
        			}
        			else{
        				pc.write("\r\n\t\t\t\t");
        				pc.us().set(keys[4], Caster.toString(Evaluate.call(pc, new Object[]{ "application.langc2158_" + Caster.toString(pc.us().get(keys[1])) }))+" "+Trim.call(pc, NumberFormat.call(pc, pc.us().get(keys[16]),"_,_,_,_,_,_,_,_,_,_"))+" "+Caster.toString(pc.us().get(keys[17]))+" "+Caster.toString(pc.us().get(keys[0])));
        				pc.write("\r\n\t\t\t");
        			}
        			pc.write("\r\n\t\t");
        		}
        		pc.write("\r\n\t");
        	}
        	pc.write("\r\n");
        }
        pc.write("\r\n\r\n");
        // outputStart is paired with outputEnd in the finally block, so the output state is
        // restored even when rendering throws.
        pc.outputStart();
        try {
        pc.write("\r\n");
        if(true){
        	// Both button labels are padded with a space on each side, and the script below
        	// compares the button's value against the first one exactly.
        	pc.us().set(keys[19]," "+Caster.toString(Evaluate.call(pc, new Object[]{ "application.langc2159_" + Caster.toString(pc.us().get(keys[1])) }))+" ");
        	pc.us().set(keys[20]," "+Caster.toString(Evaluate.call(pc, new Object[]{ "application.langc2160_" + Caster.toString(pc.us().get(keys[1])) }))+" ");
        	pc.us().set(keys[21], Caster.toRef(RandRange.call(pc, 1L,99999999L)));
        	// Button and function names are a letter plus a random base-36 number, e.g. 46655
        	// gives "zzz", so they differ from one response to the next.
        	pc.us().set(keys[22],"x"+FormatBaseN.call(pc, RandRange.call(pc, 10000L,99999999L),36));
        	pc.us().set(keys[23],"y"+FormatBaseN.call(pc, RandRange.call(pc, 10000L,99999999L),36));
        }
        // The function submits the form only while the button still shows BUTTONTEXT1, then
        // switches it to BUTTONTEXT2, so a second click does not post again.
        pc.write("\r\n<script language=\"javascript\"> function ");
        pc.write(Caster.toString(pc.us().get(keys[22])));
        pc.write("(obj) { if(obj.value == \"");
        pc.write(Caster.toString(pc.us().get(keys[19])));
        pc.write("\") obj.form.submit(); obj.value = \"");
        pc.write(Caster.toString(pc.us().get(keys[20])));
        pc.write("\"; } </Script>\r\n<div align=center><b>");
        // direct key lookup, so the url id is never evaluated as an expression
        pc.write(Caster.toString(pc.applicationScope().get(KeyImpl.init("en_project_" + Caster.toString(pc.urlScope().get(KeyConstants._ID))))));
        pc.write("</b></div><br><br>\r\n");
        pc.write(Caster.toString(Evaluate.call(pc, new Object[]{ "application.langd1132_" + Caster.toString(pc.us().get(keys[1])) })));
        pc.write(" ");
        pc.write(Caster.toString(pc.us().get(keys[0])));
        pc.write(".<br><br>\r\n\r\n");
        // The message box appears only when one of the branches above set ERRORMSG.
        if((Operator.compare(pc.us().get(keys[4]),"")!=0)){
        	pc.write("<table width=250 class=trane><tr class=tranbox2><td align=center><table border=0><tr><td class=cw>");
        	pc.write(Caster.toString(pc.us().get(keys[4])));
        	pc.write("</td></tr></table></td></tr></table>&nbsp;<br>");
        }
        pc.write("\r\n\r\n");
        // In about one response in fifty, a black one-pixel form is added whose buttoncheck is a
        // random 1 to 500, so its post fails the token check unless that number equals the stored
        // token.
        if((Operator.compare(RandRange.call(pc, 1L,50L),1L)==0)){
        	pc.write("<form action=\"");
        	pc.write(htmlAttr(pc.us().get(keys[24])));
        	pc.write("?");
        	pc.write(htmlAttr(pc.urlScope().get(keys[25])));
        	pc.write("f=");
        	pc.write(htmlAttr(pc.urlScope().get(KeyConstants._F)));
        	pc.write("&amp;id=");
        	pc.write(htmlAttr(pc.urlScope().get(KeyConstants._ID)));
        	pc.write("\" method=post><input type=button value=\"");
        	pc.write(Caster.toString(pc.us().get(keys[19])));
        	pc.write("\" name=");
        	pc.write(Caster.toString(pc.us().get(keys[23])));
        	pc.write(" onclick=\"");
        	pc.write(Caster.toString(pc.us().get(keys[22])));
        	pc.write("(");
        	pc.write(Caster.toString(pc.us().get(keys[23])));
        	pc.write(");\" style=\"background-color: black; font-size: 1px; color: black; border : 0px ;\"><input type=hidden name=buttoncheck value=\"");
        	pc.write(Caster.toString(Caster.toRef(RandRange.call(pc, 1L,500L))));
        	pc.write("\"></form>");
        }
        // Each form's query string is url RANURL followed directly by f= and id, with every part
        // HTML-escaped because it sits inside a quoted attribute.
        pc.write("\r\n\r\n<form action=\"");
        pc.write(htmlAttr(pc.us().get(keys[24])));
        pc.write("?");
        pc.write(htmlAttr(pc.urlScope().get(keys[25])));
        pc.write("f=");
        pc.write(htmlAttr(pc.urlScope().get(KeyConstants._F)));
        pc.write("&amp;id=");
        pc.write(htmlAttr(pc.urlScope().get(KeyConstants._ID)));
        pc.write("\" method=post>\r\n");
        // ANTISCRIPTFLAG is a roll from 1 to 9: 1 adds the f=lock link panel and one empty anchor,
        // 2 adds two empty anchors, and other values add neither.
        pc.us().set(keys[26], Caster.toRef(RandRange.call(pc, 1L,9L)));
        if((Operator.compare(pc.us().get(keys[26]),1L)==0)){
        	pc.write("\r\n<table width=95% height=50 class=pic><tr><td onclick=\"document.location='");
        	// These values sit in a single-quoted JavaScript string inside an HTML attribute, so
        	// they go through jsString instead of htmlAttr.
        	pc.write(jsString(pc.us().get(keys[24])));
        	pc.write("?");
        	pc.write(jsString(pc.urlScope().get(keys[25])));
        	pc.write("f=lock';\" class=fs align=center><font class=cy>");
        	pc.write(Caster.toString(Evaluate.call(pc, new Object[]{ "application.langc2161_" + Caster.toString(pc.us().get(keys[1])) })));
        	pc.write("</font><br>");
        	pc.write(Caster.toString(Evaluate.call(pc, new Object[]{ "application.langc2162_" + Caster.toString(pc.us().get(keys[1])) })));
        	pc.write("</td></tr></table>");
        }
        pc.write("<img src=i/w/sp_.gif height=5><br>\r\n\r\n");
        pc.write(Caster.toString(Evaluate.call(pc, new Object[]{ "application.langc2271_" + Caster.toString(pc.us().get(keys[1])) })));
        pc.write("  <input type=text name=turns size=3 class=pic ");
        // A PREMIUMFLAG of 1 allows four digits in the turns field; otherwise two are allowed. The
        // field starts at 99 either way.
        if((Operator.compare(pc.sessionScope().get(keys[27]),1L)==0)){
        	pc.write("maxlength=4 value=\"99\"");
        }
        else{
        	pc.write("maxlength=2 value=\"99\"");
        }
        pc.write("> ");
        pc.write(Caster.toString(Evaluate.call(pc, new Object[]{ "application.langc2163_" + Caster.toString(pc.us().get(keys[1])) })));
        pc.write(" &nbsp; <input type=hidden name=buttoncheck value=\"");
        // This echoed value is what the token check at the top compares on the next post.
        pc.write(htmlAttr(pc.urlScope().get(keys[25])));
        pc.write("\">");
        if((Operator.compare(pc.us().get(keys[26]),1L)==0)){
        	pc.write("<a href=.></a>");
        }
        else if((Operator.compare(pc.us().get(keys[26]),2L)==0)){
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
        // Storing the token only after the form is written means the check above always compared
        // against the previous response's value.
        pc.sessionScope().set(keys[6],pc.urlScope().get(keys[25]));
        pc.write("\r\n");
        if((Operator.compare(RandRange.call(pc, 1L,50L),1L)==0)){
        	pc.write("<form action=\"");
        	pc.write(htmlAttr(pc.us().get(keys[24])));
        	pc.write("?");
        	pc.write(htmlAttr(pc.urlScope().get(keys[25])));
        	pc.write("f=");
        	pc.write(htmlAttr(pc.urlScope().get(KeyConstants._F)));
        	pc.write("&amp;id=");
        	pc.write(htmlAttr(pc.urlScope().get(KeyConstants._ID)));
        	pc.write("\" method=post><input type=button value=\"");
        	pc.write(Caster.toString(pc.us().get(keys[19])));
        	pc.write("\" name=");
        	pc.write(Caster.toString(pc.us().get(keys[23])));
        	pc.write(" onclick=\"");
        	pc.write(Caster.toString(pc.us().get(keys[22])));
        	pc.write("(");
        	pc.write(Caster.toString(pc.us().get(keys[23])));
        	pc.write(");\" style=\"background-color: black; font-size: 1px; color: black; border : 0px ;\"><input type=hidden name=buttoncheck value=\"");
        	pc.write(Caster.toString(Caster.toRef(RandRange.call(pc, 1L,500L))));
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

    @Override
    public final Object udfCall(PageContext pc, UDF udf, int functionIndex) throws Throwable {
        // No functions are declared here, so this returns null.
        return null;
    }

    @Override
    public final void threadCall(PageContext pc, int threadIndex) throws Throwable {
        ;
    }

    @Override
    public final Object udfDefaultValue(PageContext pc, int functionIndex, int argumentIndex, Object defaultValue) {
        // With no functions, no argument has a default of its own, and the given default is passed
        // back.
        return defaultValue;
    }

    private final void initKeys() {
        // The order sets every keys[n] index used in call; a new name must go at the end to keep
        // the existing indexes.
        this.keys = new Collection.Key[] { KeyImpl.intern("GTYPE1"), KeyImpl.intern("XW"), KeyImpl.intern("GTYPE2"), KeyImpl.intern("GDATA"), KeyImpl.intern("ERRORMSG"), KeyImpl.intern("LOCK"), KeyImpl.intern("BUTTONCHECK"), KeyImpl.intern("CREDIT"), KeyImpl.intern("RAWMATERIAL"), KeyImpl.intern("TURN"), KeyImpl.intern("TURN82736"), KeyImpl.intern("TEMPTICK"), KeyImpl.intern("TICK"), KeyImpl.intern("GETTURNMIN"), KeyImpl.intern("GETTURNMAX"), KeyImpl.intern("TURNS"), KeyImpl.intern("TEMP1"), KeyImpl.intern("TEMP2"), KeyImpl.intern("endturn"), KeyImpl.intern("BUTTONTEXT1"), KeyImpl.intern("BUTTONTEXT2"), KeyImpl.intern("SAFEID"), KeyImpl.intern("BUTTONNAME1"), KeyImpl.intern("BUTTONNAME2"), KeyImpl.intern("FRF"), KeyImpl.intern("RANURL"), KeyImpl.intern("ANTISCRIPTFLAG"), KeyImpl.intern("PREMIUMFLAG") };
    }

    /**
     * Escapes the five characters that can end or break a quoted HTML attribute and copies all
     * others unchanged; e.g. a"b becomes a&quot;b.
     */
    private static String htmlAttr(Object value) throws PageException {
        String s = Caster.toString(value);
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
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

    private static String jsString(Object value) throws PageException {
        String s = Caster.toString(value);
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9') || c == '-' || c == '_' || c == '.') {
                sb.append(c);
            }
            else {
                // Four hex digits cover any single char; a character outside the BMP arrives as
                // two surrogate units and so yields two escapes.
                sb.append(String.format("\\u%04x", (int) c));
            }
        }
        return sb.toString();
    }

}
