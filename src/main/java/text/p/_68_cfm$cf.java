/*
 * Renders and handles a form that spends game turns on the stimulus action, using the variables,
 * form, session, client, url and application scopes of one request. When a post arrives with
 * BUTTONCHECK, a chain of checks either sets ERRORMSG from a localized application string or works
 * out the available turns and runs the s_endturn.cfm module for the requested count. The page then
 * writes the form with randomized button and script names and an occasional hidden decoy form.
 * Last, it stores url RANURL as the session BUTTONCHECK, and the next post must echo that value
 * back.
 */
package text.p;

import javax.servlet.jsp.tagext.Tag;
import lucee.runtime.PageContext;

/**
 * Page class whose call method does all the work per request; the UDF and thread hooks are empty
 * because the page defines no functions or threads.
 */
public final class _68_cfm$cf extends lucee.runtime.PageImpl {

	private final lucee.runtime.component.ImportDefintion[] imports;
	/**
	 * Filled by initKeys in the constructor before call can run; call reads scope entries only by
	 * index into this array, so the order in initKeys must match those indexes.
	 */
	private lucee.runtime.type.Collection.Key[] keys;
	private lucee.runtime.CIPage[] subs;
	
	/**
	 * initKeys runs first so keys is ready before anything else; the import and UDF arrays are
	 * empty, and setPageSource binds the page to its source last.
	 */
	public _68_cfm$cf(lucee.runtime.PageSource source){
		initKeys();
		imports = new lucee.runtime.component.ImportDefintion[]{
		};

		udfs = new lucee.runtime.type.UDFProperties[]{
		};


		setPageSource(source);
	}

	@Override
	public long getVersion() {
		return -3667992527742311643l;
	}
	@Override
	public lucee.runtime.component.ImportDefintion[] getImportDefintions() {
		// Returns a fresh empty array each time rather than the imports field; both are empty, so
		// callers see the same content.
		return new lucee.runtime.component.ImportDefintion[]{
		};
	}
	@Override
	public long getSourceLastModified() {
		return 1587724094562l;
	}
	@Override
	public long getSourceLength() {
		return 4819L;
	}
	@Override
	public long getCompileTime() {
		return 1587818464497l;
	}
	@Override
	public int getHash() {
		return -1762398349;
	}
	@Override
	public Object call(lucee.runtime.PageContext pc) throws java.lang.Throwable {
		// Evaluate resolves a variable name built at run time; for an XW value of 1, this
		// evaluates application.langc2165_1. GTYPE1 and GTYPE2 both receive that same string.
		pc.us().set(keys[0], lucee.runtime.functions.dynamicEvaluation.Evaluate.call(pc , new Object[]{lucee.runtime.op.Caster.toString( ("application.langc2165_" )) +  lucee.runtime.op.Caster.toString( pc.us().get(keys[1])) }));
        pc.write("\r\n");
        pc.us().set(keys[2], lucee.runtime.functions.dynamicEvaluation.Evaluate.call(pc , new Object[]{lucee.runtime.op.Caster.toString( ("application.langc2165_" )) +  lucee.runtime.op.Caster.toString( pc.us().get(keys[1])) }));
        pc.write("\r\n");
        // GDATA is fixed to "stimulus" here, so the first half of the test further down is always
        // true and only RAWMATERIAL decides that branch.
        pc.us().set(keys[3], ("stimulus" ));
        pc.write("\r\n");
        // INCREASE is the percentage shown later as "+100%"; ERRORMSG starts empty and the message
        // box is written only when a branch below fills it.
        pc.us().set(keys[4], 100D);
        pc.write("\r\n");
        pc.us().set(keys[5], 2D);
        pc.write("\r\n");
        pc.us().set(keys[6], ("" ));
        pc.write("\r\n");
        pc.write("\r\n");
         // Turn handling runs only on a post that carries BUTTONCHECK; the real form and the decoy
         // forms both send that field.
         if(lucee.runtime.functions.other.ParameterExists.call(pc , ("form.BUTTONCHECK" ))){
            pc.write("\r\n\t");
             // When form.TURNS is absent, ParameterExists yields false, which compares equal to
             // "NO"; the client LOCK is then set to 1 and no turns are spent.
             if((lucee.runtime.op.Operator.compare(lucee.runtime.functions.other.ParameterExists.call(pc , ("form.TURNS" )),("NO" )) == 0)){
                pc.write("\r\n\t\t");
                pc.clientScope().set(keys[7], 1D);
                pc.write("\r\n\t");
            } else if((!((lucee.runtime.op.Operator.compare(pc.formScope().get(keys[8]),pc.sessionScope().get(keys[8])) == 0)) || (lucee.runtime.op.Operator.compare(lucee.runtime.functions.string.Len.call(pc , pc.sessionScope().get(keys[8])),0D) == 0))){
                pc.write("\r\n\t\t");
                pc.us().set(keys[6], lucee.runtime.functions.dynamicEvaluation.Evaluate.call(pc , new Object[]{lucee.runtime.op.Caster.toString( ("application.langd1131_" )) +  lucee.runtime.op.Caster.toString( pc.us().get(keys[1])) }));
                pc.write("\r\n\t\t\r\n\t");
            } else if((lucee.runtime.op.Operator.compare(pc.sessionScope().get(keys[9]),-10000000000D) < 0)){
                pc.write("\r\n\t\t");
                pc.us().set(keys[6], lucee.runtime.functions.dynamicEvaluation.Evaluate.call(pc , new Object[]{lucee.runtime.op.Caster.toString( ("application.langd1130_" )) +  lucee.runtime.op.Caster.toString( pc.us().get(keys[1])) }));
                pc.write("\r\n\t");
            } else if(((lucee.runtime.op.Operator.compare(pc.us().get(keys[3]),("good" )) == 0) && (lucee.runtime.op.Operator.compare(pc.sessionScope().get(keys[10]),0D) <= 0))){
                pc.write("\r\n\t\t");
                pc.us().set(keys[6], lucee.runtime.functions.dynamicEvaluation.Evaluate.call(pc , new Object[]{lucee.runtime.op.Caster.toString( ("application.langc2156_" )) +  lucee.runtime.op.Caster.toString( pc.us().get(keys[1])) }));
                pc.write("\r\n\t");
            } else {
                pc.write("\r\n\t\t");
                pc.sessionScope().set(keys[8], ("" ));
                pc.write("\r\n\t");
                 if(1 != 0){
                    {
                        pc.us().set(keys[13], pc.sessionScope().get(keys[14]));
                        // available turns: seconds since the last tick divided by the minutes-per-turn value, clamped to [0, GETTURNMAX]
                        pc.us().set(keys[11], lucee.runtime.op.Caster.toRef(lucee.runtime.functions.math.Fix.call(pc , lucee.runtime.op.Caster.toDoubleValue(lucee.runtime.op.Operator.divRef(lucee.runtime.op.Caster.toRef(lucee.runtime.functions.dateTime.DateDiff.call(pc , ("s" ),lucee.runtime.op.Caster.toDate(pc.sessionScope().get(keys[14]) ,pc.getTimeZone()), lucee.runtime.functions.dateTime.Now.call(pc))),pc.sessionScope().get(keys[15]))))));
                         if((lucee.runtime.op.Operator.compare(pc.us().get(keys[11]),0D) < 0)){
                            pc.us().set(keys[11], 0D);
                        }
                         if((lucee.runtime.op.Operator.compare(pc.us().get(keys[11]),pc.sessionScope().get(keys[16])) > 0)){
                            pc.us().set(keys[11], pc.sessionScope().get(keys[16]));
                        }
                        // Exposes the clamped turn count to later code through url TURN82736.
                        pc.urlScope().set(keys[12], pc.us().get(keys[11]));
                    }
                }
                pc.write("\r\n\r\n\t");
                 // A blank or non-numeric turn count is replaced with a default of 9 when
                 // PREMIUMFLAG is 0 and 99 otherwise. Because this is the first arm of an else-if
                 // chain, nothing is spent on that request.
                 if((lucee.runtime.op.Operator.compare(pc.formScope().get(keys[17]),("" )) == 0 || lucee.runtime.op.Operator.compare(lucee.runtime.functions.decision.IsNumeric.call(pc , pc.formScope().get(keys[17])),("no" )) == 0)){
                    pc.write("\r\n\t\t");
                     if((lucee.runtime.op.Operator.compare(pc.sessionScope().get(keys[18]),0D) == 0)){
                        pc.write("\r\n\t\t\t");
                        pc.formScope().set(keys[17], 9D);
                        pc.write("\r\n\t\t");
                    } else {
                        pc.write("\r\n\t\t\t");
                        pc.formScope().set(keys[17], 99D);
                        pc.write("\r\n\t\t");
                    }
                    pc.write("\r\n\t");
                } else if((lucee.runtime.op.Operator.compare(pc.us().get(keys[11]),0D) == 0)){
                    pc.write("\r\n\t\t");
                    pc.us().set(keys[6], lucee.runtime.functions.dynamicEvaluation.Evaluate.call(pc , new Object[]{lucee.runtime.op.Caster.toString( ("application.langc2157_" )) +  lucee.runtime.op.Caster.toString( pc.us().get(keys[1])) }));
                    pc.write("\r\n\t\t\r\n\t");
                } else if((lucee.runtime.op.Operator.compare(pc.formScope().get(keys[17]),0D) > 0)){
                    pc.write("\r\n\t\t");
                     // Caps the request at the available turns, for example a request of 99 with 3
                     // available becomes 3.
                     if((1 != 0 && (lucee.runtime.op.Operator.compare(pc.formScope().get(keys[17]),pc.us().get(keys[11])) > 0))){
                        pc.formScope().set(keys[17], pc.us().get(keys[11]));
                    }
                    pc.write("\r\n\t\t");
                    {
                        // Takes a pooled cfmodule tag; the finally block hands it back through
                        // reuse on every path, including the Abort thrown below.
                        lucee.runtime.tag.Module __cfmodule2 = ((lucee.runtime.tag.Module)((lucee.runtime.PageContextImpl)pc).use("lucee.runtime.tag.Module", "cfmodule", 1, "/var/www/html/ucc/text/p/68.cfm:54"));
                        try {
                            __cfmodule2.hasBody(false);
                            // The module gets the template path, the endturn count taken from form
                            // TURNS after capping, and co set to "stimulus".
                            __cfmodule2.setDynamicAttribute(null, lucee.runtime.type.util.KeyConstants._template, ("../../s_endturn.cfm" ));
                            __cfmodule2.setDynamicAttribute(null, keys[19], pc.formScope().get(keys[17]));
                            __cfmodule2.setDynamicAttribute(null, keys[20], ("stimulus" ));
                            __cfmodule2.doStartTag();
                            // 5 = SKIP_PAGE
                             if ( __cfmodule2.doEndTag() == Tag.SKIP_PAGE ) { 
                                throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                            }
                        } finally {
                            ((lucee.runtime.PageContextImpl)pc).reuse(__cfmodule2);
                        }
                        pc.write("\r\n\t\t");
                    }
                }
                pc.write("\r\n\t");
            }
            pc.write("\r\n");
        }
        pc.write("\r\n\r\n");
        // outputStart opens a cfoutput section; the finally block makes sure outputEnd closes it
        // even if a write or evaluation throws.
        pc.outputStart();
        try {
            pc.write("\r\n");
             if(1 != 0){
                // Each button label is padded with a space on both sides; the script compares the
                // button value against this padded text exactly.
                pc.us().set(keys[21], (" " ) +  lucee.runtime.op.Caster.toString( (lucee.runtime.functions.dynamicEvaluation.Evaluate.call(pc , new Object[]{lucee.runtime.op.Caster.toString( ("application.langc2159_" )) +  lucee.runtime.op.Caster.toString( pc.us().get(keys[1])) })) ) +  (" " ));
                pc.us().set(keys[22], (" " ) +  lucee.runtime.op.Caster.toString( (lucee.runtime.functions.dynamicEvaluation.Evaluate.call(pc , new Object[]{lucee.runtime.op.Caster.toString( ("application.langc2160_" )) +  lucee.runtime.op.Caster.toString( pc.us().get(keys[1])) })) ) +  (" " ));
                pc.us().set(keys[23], lucee.runtime.functions.math.RandRange.call(pc , 1D, 99999999D));
                // random base-36 names for the submit script and button
                pc.us().set(keys[24], ("x" ) +  lucee.runtime.op.Caster.toString( (lucee.runtime.functions.displayFormatting.FormatBaseN.call(pc , lucee.runtime.functions.math.RandRange.call(pc , 10000D, 99999999D), 36D)) ));
                // The "x" and "y" prefixes make each name start with a letter, since a base-36
                // string can start with a digit, which a JavaScript function name may not.
                pc.us().set(keys[25], ("y" ) +  lucee.runtime.op.Caster.toString( (lucee.runtime.functions.displayFormatting.FormatBaseN.call(pc , lucee.runtime.functions.math.RandRange.call(pc , 10000D, 99999999D), 36D)) ));
            }
            // The script submits only while the button still shows BUTTONTEXT1 and then changes
            // the label to BUTTONTEXT2, so a second click no longer matches and does not post
            // again.
            pc.write("\r\n<script language=\"javascript\"> function ");
            pc.write(lucee.runtime.op.Caster.toString(pc.us().get(keys[24])));
            pc.write("(obj) { if(obj.value == \"");
            pc.write(lucee.runtime.op.Caster.toString(pc.us().get(keys[21])));
            pc.write("\") obj.form.submit(); obj.value = \"");
            pc.write(lucee.runtime.op.Caster.toString(pc.us().get(keys[22])));
            pc.write("\"; } </Script>\r\n<div align=center><b>");
            // The title key is built at run time, for example url ID 5 reads
            // application.en_project_5.
            pc.write(lucee.runtime.op.Caster.toString( (pc.applicationScope().get(lucee.runtime.type.KeyImpl.init(("en_project_" ) +  lucee.runtime.op.Caster.toString( pc.urlScope().get(lucee.runtime.type.util.KeyConstants._ID))))) ));
            pc.write("</b></div><br><br>\r\nYou will earn +");
            pc.write(lucee.runtime.op.Caster.toString(pc.us().get(keys[4])));
            pc.write("% increased income & productivity\r\n<br><br>\r\n\r\n");
             if((lucee.runtime.op.Operator.compare(pc.us().get(keys[6]),("" )) != 0)){
                pc.write("<table width=250 class=trane><tr class=tranbox2><td align=center><table border=0><tr><td class=cw>");
                pc.write(lucee.runtime.op.Caster.toString(pc.us().get(keys[6])));
                pc.write("</td></tr></table></td></tr></table>&nbsp;<br>");
            }
            pc.write("\r\n\r\n");
            // occasionally emit a hidden decoy form
             if((lucee.runtime.op.Operator.compare(lucee.runtime.functions.math.RandRange.call(pc , 1D, 50D),1D) == 0)){
                // The decoy reuses the real button's label, name and handler but is styled black
                // at 1px, and its buttoncheck is a random 1 to 500 instead of RANURL.
                pc.write("<form action=\"");
                pc.write(lucee.runtime.op.Caster.toString(pc.us().get(keys[26])));
                pc.write("?");
                // URL values go through esc before they are written into the quoted action
                // attribute, so a quote or angle bracket in them cannot end the attribute early.
                pc.write(esc(lucee.runtime.op.Caster.toString(pc.urlScope().get(keys[27]))));
                pc.write("f=");
                pc.write(esc(lucee.runtime.op.Caster.toString(pc.urlScope().get(lucee.runtime.type.util.KeyConstants._F))));
                pc.write("&id=");
                pc.write(esc(lucee.runtime.op.Caster.toString(pc.urlScope().get(lucee.runtime.type.util.KeyConstants._ID))));
                pc.write("\" method=post><input type=button value=\"");
                pc.write(lucee.runtime.op.Caster.toString(pc.us().get(keys[21])));
                pc.write("\" name=");
                pc.write(lucee.runtime.op.Caster.toString(pc.us().get(keys[25])));
                pc.write(" onclick=\"");
                pc.write(lucee.runtime.op.Caster.toString(pc.us().get(keys[24])));
                pc.write("(");
                pc.write(lucee.runtime.op.Caster.toString(pc.us().get(keys[25])));
                pc.write(")");
                pc.write(";");
                pc.write("\" style=\"background-color: black; font-size: 1px; color: black; border : 0px ;\"><input type=hidden name=buttoncheck value=\"");
                pc.write(lucee.runtime.op.Caster.toString( lucee.runtime.op.Caster.toRef(lucee.runtime.functions.math.RandRange.call(pc , 1D, 500D)) ));
                pc.write("\"></form>");
            }
            pc.write("\r\n\r\n<form action=\"");
            pc.write(lucee.runtime.op.Caster.toString(pc.us().get(keys[26])));
            pc.write("?");
            pc.write(esc(lucee.runtime.op.Caster.toString(pc.urlScope().get(keys[27]))));
            pc.write("f=");
            pc.write(esc(lucee.runtime.op.Caster.toString(pc.urlScope().get(lucee.runtime.type.util.KeyConstants._F))));
            pc.write("&id=");
            pc.write(esc(lucee.runtime.op.Caster.toString(pc.urlScope().get(lucee.runtime.type.util.KeyConstants._ID))));
            pc.write("\" method=post>\r\n");
            pc.us().set(keys[28], 999999999999999d);
             if((lucee.runtime.op.Operator.compare(pc.us().get(keys[28]),1D) == 0)){
                pc.write("\r\n<table width=95% height=50 class=pic><tr><td onclick=\"document.location='");
                pc.write(lucee.runtime.op.Caster.toString(pc.us().get(keys[26])));
                pc.write("?");
                pc.write(lucee.runtime.op.Caster.toString(pc.urlScope().get(keys[27])));
                pc.write("f=lock';\" class=fs align=center><font class=cy>");
                pc.write(lucee.runtime.op.Caster.toString( (lucee.runtime.functions.dynamicEvaluation.Evaluate.call(pc , new Object[]{lucee.runtime.op.Caster.toString( ("application.langc2161_" )) +  lucee.runtime.op.Caster.toString( pc.us().get(keys[1])) })) ));
                pc.write("</font><br>");
                pc.write(lucee.runtime.op.Caster.toString( (lucee.runtime.functions.dynamicEvaluation.Evaluate.call(pc , new Object[]{lucee.runtime.op.Caster.toString( ("application.langc2162_" )) +  lucee.runtime.op.Caster.toString( pc.us().get(keys[1])) })) ));
                pc.write("</td></tr></table>");
            }
            // The label text and the turns input follow; the input's default value is always 99.
            pc.write("<img src=i/w/sp_.gif height=5><br>\r\n\r\n");
            pc.write(lucee.runtime.op.Caster.toString( (lucee.runtime.functions.dynamicEvaluation.Evaluate.call(pc , new Object[]{lucee.runtime.op.Caster.toString( ("application.langc2271_" )) +  lucee.runtime.op.Caster.toString( pc.us().get(keys[1])) })) ));
            pc.write(" <input type=text name=turns size=3 class=pic ");
             if((lucee.runtime.op.Operator.compare(pc.sessionScope().get(keys[18]),1D) == 0)){
                pc.write("maxlength=4 value=\"99\"");
            } else {
                pc.write("maxlength=2 value=\"99\"");
            }
            pc.write("> ");
            pc.write(lucee.runtime.op.Caster.toString( (lucee.runtime.functions.dynamicEvaluation.Evaluate.call(pc , new Object[]{lucee.runtime.op.Caster.toString( ("application.langc2163_" )) +  lucee.runtime.op.Caster.toString( pc.us().get(keys[1])) })) ));
            pc.write(" &");
            pc.write("nbsp; ");
            pc.write("<input type=hidden name=buttoncheck value=\"");
            pc.write(esc(lucee.runtime.op.Caster.toString(pc.urlScope().get(keys[27]))));
            pc.write("\">");
             if((lucee.runtime.op.Operator.compare(pc.us().get(keys[28]),1D) == 0)){
                pc.write("<a href=.></a>");
            } else if((lucee.runtime.op.Operator.compare(pc.us().get(keys[28]),2D) == 0)){
                pc.write("<a href=.></a><a href=.></a>");
            }
            pc.write("<input type=button value=\"");
            pc.write(lucee.runtime.op.Caster.toString(pc.us().get(keys[21])));
            pc.write("\" name=");
            pc.write(lucee.runtime.op.Caster.toString(pc.us().get(keys[25])));
            pc.write(" onclick=\"");
            pc.write(lucee.runtime.op.Caster.toString(pc.us().get(keys[24])));
            pc.write("(");
            pc.write(lucee.runtime.op.Caster.toString(pc.us().get(keys[25])));
            pc.write(");\">\r\n</form>\r\n");
            // Runs on every render, whatever branch ran above, so each page view replaces the
            // value a later post must send back.
            pc.sessionScope().set(keys[8], pc.urlScope().get(keys[27]));
            pc.write("\r\n");
            // occasionally emit a hidden decoy form
             if((lucee.runtime.op.Operator.compare(lucee.runtime.functions.math.RandRange.call(pc , 1D, 50D),1D) == 0)){
                pc.write("<form action=\"");
                pc.write(lucee.runtime.op.Caster.toString(pc.us().get(keys[26])));
                pc.write("?");
                pc.write(esc(lucee.runtime.op.Caster.toString(pc.urlScope().get(keys[27]))));
                pc.write("f=");
                pc.write(esc(lucee.runtime.op.Caster.toString(pc.urlScope().get(lucee.runtime.type.util.KeyConstants._F))));
                pc.write("&id=");
                pc.write(esc(lucee.runtime.op.Caster.toString(pc.urlScope().get(lucee.runtime.type.util.KeyConstants._ID))));
                pc.write("\" method=post><input type=button value=\"");
                pc.write(lucee.runtime.op.Caster.toString(pc.us().get(keys[21])));
                pc.write("\" name=");
                pc.write(lucee.runtime.op.Caster.toString(pc.us().get(keys[25])));
                pc.write(" onclick=\"");
                pc.write(lucee.runtime.op.Caster.toString(pc.us().get(keys[24])));
                pc.write("(");
                pc.write(lucee.runtime.op.Caster.toString(pc.us().get(keys[25])));
                pc.write(");\" style=\"background-color: black; font-size: 1px; color: black; border : 0px ;\"><input type=hidden name=buttoncheck value=\"");
                pc.write(lucee.runtime.op.Caster.toString( lucee.runtime.op.Caster.toRef(lucee.runtime.functions.math.RandRange.call(pc , 1D, 500D)) ));
                pc.write("\"></form>");
            }
            pc.write("<br><br>\r\n\r\n");
        }
        finally {
            // Closes the output section opened by outputStart, so the page's output mode is
            // restored even when an exception leaves the try block.
            pc.outputEnd();
        }
        pc.write("\r\n");
        return null;
	}
	@Override
	public Object udfCall(lucee.runtime.PageContext pc,lucee.runtime.type.UDF udf, int functionIndex) throws java.lang.Throwable {
		// Returns null because the page defines no functions, so there is nothing to dispatch by
		// index.
		return null;
	}
	@Override
	public void threadCall(lucee.runtime.PageContext pc,int threadIndex) throws java.lang.Throwable {
	}
	@Override
	public Object udfDefaultValue(PageContext pc,int functionIndex,int argumentIndex,Object defaultValue) {
		// Returns the given default unchanged, since the page has no function arguments with
		// defaults of their own.
		return defaultValue;
	}
	/**
	 * Replaces & first so the entities added by the later replacements are not escaped again; for
	 * example a"<b becomes a&quot;&lt;b.
	 */
	private static String esc(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&#39;");
	}
	/**
	 * Builds the key table that call indexes into, for example index 8 is BUTTONCHECK and index 17
	 * is TURNS. Adding or reordering entries shifts every index used in call.
	 */
	private final void initKeys(){
		keys=new lucee.runtime.type.Collection.Key[]{
		lucee.runtime.type.KeyImpl.intern(("GTYPE1" )),
		lucee.runtime.type.KeyImpl.intern(("XW" )),
		lucee.runtime.type.KeyImpl.intern(("GTYPE2" )),
		lucee.runtime.type.KeyImpl.intern(("GDATA" )),
		lucee.runtime.type.KeyImpl.intern(("INCREASE" )),
		lucee.runtime.type.KeyImpl.intern(("TINCREASE" )),
		lucee.runtime.type.KeyImpl.intern(("ERRORMSG" )),
		lucee.runtime.type.KeyImpl.intern(("LOCK" )),
		lucee.runtime.type.KeyImpl.intern(("BUTTONCHECK" )),
		lucee.runtime.type.KeyImpl.intern(("CREDIT" )),
		lucee.runtime.type.KeyImpl.intern(("RAWMATERIAL" )),
		lucee.runtime.type.KeyImpl.intern(("TURN" )),
		lucee.runtime.type.KeyImpl.intern(("TURN82736" )),
		lucee.runtime.type.KeyImpl.intern(("TEMPTICK" )),
		lucee.runtime.type.KeyImpl.intern(("TICK" )),
		lucee.runtime.type.KeyImpl.intern(("GETTURNMIN" )),
		lucee.runtime.type.KeyImpl.intern(("GETTURNMAX" )),
		lucee.runtime.type.KeyImpl.intern(("TURNS" )),
		lucee.runtime.type.KeyImpl.intern(("PREMIUMFLAG" )),
		lucee.runtime.type.KeyImpl.intern(("endturn" )),
		lucee.runtime.type.KeyImpl.intern(("co" )),
		lucee.runtime.type.KeyImpl.intern(("BUTTONTEXT1" )),
		lucee.runtime.type.KeyImpl.intern(("BUTTONTEXT2" )),
		lucee.runtime.type.KeyImpl.intern(("SAFEID" )),
		lucee.runtime.type.KeyImpl.intern(("BUTTONNAME1" )),
		lucee.runtime.type.KeyImpl.intern(("BUTTONNAME2" )),
		lucee.runtime.type.KeyImpl.intern(("FRF" )),
		lucee.runtime.type.KeyImpl.intern(("RANURL" )),
		lucee.runtime.type.KeyImpl.intern(("ANTISCRIPTFLAG" ))
		};
	}
}
