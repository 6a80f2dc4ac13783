/*
 * Renders a mining page and applies mining turns. It computes per-turn mineral and ore yields from
 * unscoped variables, session values and application lookup tables. When a form carrying
 * BUTTONCHECK is posted, it checks the requested turn count against the turns that have accrued
 * and adds the mined amounts to session goods and ore. It then hands the turn count, plus an
 * update statement, to the s_endturn.cfm module. Results leave as semicolon-joined strings passed
 * to the browser functions minemessage, mineerrormessage and miningform, which the script tags
 * written first must define.
 */
import javax.servlet.jsp.tagext.Tag;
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
import lucee.runtime.functions.decision.IsDefined;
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

/**
 * Page class whose only real work is in call; it declares no functions or threads, so the function
 * and thread hooks return fixed or empty results.
 */
public final class s_ec_col_4_cfm$cf extends PageImpl {

    private final ImportDefintion[] imports;
    /**
     * Interned scope keys set by initKeys; call reads every variable by index into this array, so
     * the order there decides which name each index means.
     */
    private Collection.Key[] keys;
    private CIPage[] subs;

    /**
     * initKeys must run before call uses keys; the empty function and import arrays match a page
     * that declares neither.
     */
    public s_ec_col_4_cfm$cf(PageSource source) {
        initKeys();
        this.udfs=new UDFProperties[0];

        imports=new ImportDefintion[0];
        setPageSource(source);
    }

    /**
     * These getters return fixed constants for this page; call reads none of them.
     */
    public long getVersion() {
        return -3667992527742311643L;
    }

    public ImportDefintion[] getImportDefintions() {
        return new ImportDefintion[0];
    }

    public long getSourceLastModified() {
        return 1588174645629L;
    }

    public long getSourceLength() {
        return 11900L;
    }

    public long getCompileTime() {
            return 1588177249598L;
        }

    public int getHash() {
        return -1752339501;
    }

    /**
     * Output is only sent inside outputStart/outputEnd pairs, each closed in a finally block so
     * the output state stays balanced when a step throws.
     */
    public Object call(PageContext pc) throws Throwable {
        pc.outputStart();
        try{
        pc.write("<script src=\"");
        // Both script URLs are prefixed with the unscoped FDIR value, so FDIR must already hold a
        // path ending in a separator.
        pc.write(Caster.toString(pc.us().get(keys[0])));
        pc.write("j_gen_var.js?5\"></script><script src=\"");
        pc.write(Caster.toString(pc.us().get(keys[0])));
        pc.write("j_ec_col_4.js\"></script>");
        }
        finally {
            pc.outputEnd();
        }
        pc.write("\r\n");

        // The three message strings start empty because later steps append to their own previous
        // value.
        pc.us().set(keys[1],"");
        pc.us().set(keys[2],"");
        pc.us().set(keys[3],"");
        pc.us().set(keys[4],"");
        pc.us().set(keys[5],"");
        pc.write("\r\n");

        if(1==1) {
            // CI from the URL is spliced into a variable name for IsDefined and Evaluate only when
            // it is all word characters; a matching s_staffc<CI>_17 value of 40 gives a minister
            // bonus of 2, and any other case gives 0.
            if(Caster.toString(pc.urlScope().get(keys[6])).matches("\\w+") && IsDefined.call(pc,"s_staffc"+Caster.toString(pc.urlScope().get(keys[6]))+"_17")) {
                pc.us().set(keys[7],Operator.divRef(Evaluate.call(pc,new Object[]{"s_staffc"+Caster.toString(pc.urlScope().get(keys[6]))+"_17"}),20D));
            }
            else {
                pc.us().set(keys[7],0D);
            }
            // System bonus is the application value for the planet TYPE divided by 100, e.g. 150
            // gives 1.5; Evaluate fails if that application variable does not exist.
            pc.us().set(keys[8],Operator.divRef(Evaluate.call(pc,new Object[]{"application.planettype_"+Caster.toString(pc.us().get(KeyConstants._TYPE))+"_mining"}),100D));

            // mineral yield per turn
            pc.us().set(keys[9],Operator.multiplyRef(Operator.multiplyRef(Caster.toRef(Fix.call(pc,Caster.toDoubleValue(Operator.plusRef(Operator.multiplyRef(pc.us().get(keys[10]),Caster.toDouble(.02D)),Operator.multiplyRef(pc.us().get(keys[11]),Caster.toDouble(.07D)))))),Operator.plusRef(Operator.plusRef(pc.us().get(keys[7]),Operator.divRef(pc.sessionScope().get(keys[12]),10D)),pc.us().get(keys[8]))),Evaluate.call(pc,new Object[]{"application.s_getvalue_race_"+Caster.toString(pc.sessionScope().get(keys[13]))+"_mineral"})));

            // GOODID 1 triples the mineral yield for race 1 and cuts it to 80% for every other
            // race; other GOODIDs are left unchanged.
            if(Operator.compare(pc.sessionScope().get(keys[13]),1D)==0 && Operator.compare(pc.us().get(keys[14]),1D)==0) {
                pc.us().set(keys[9],Operator.multiplyRef(pc.us().get(keys[9]),3D));
            }
            else if(Operator.compare(pc.us().get(keys[14]),1D)==0 && Operator.compare(pc.sessionScope().get(keys[13]),1D)!=0) {
                pc.us().set(keys[9],Operator.multiplyRef(pc.us().get(keys[9]),0.8D));
            }

            // An empty or negative yield is forced to 0, so later arithmetic and formatting always
            // get a number.
            if((Operator.compare(Len.call(pc,pc.us().get(keys[9])),0D)==0?1:0)>0) {
                pc.us().set(keys[9],0D);
            }
            else if((Operator.compare(pc.us().get(keys[9]),0D)<0?1:0)>0) {
                pc.us().set(keys[9],0D);
            }

            // ore yield per turn
            pc.us().set(keys[15],Caster.toRef(Fix.call(pc,Caster.toDoubleValue(Operator.multiplyRef(Operator.multiplyRef(Operator.multiplyRef(pc.us().get(keys[11]),Caster.toDouble(.05D)),Operator.plusRef(Operator.plusRef(pc.us().get(keys[7]),Operator.divRef(pc.sessionScope().get(keys[12]),10D)),pc.us().get(keys[8]))),Evaluate.call(pc,new Object[]{"application.s_getvalue_race_"+Caster.toString(pc.sessionScope().get(keys[13]))+"_mineral"}))))));
        }
        pc.write("\r\n\r\n");

        // Only a posted form with BUTTONCHECK enters the turn-spending branch; the yield figures
        // above are computed on every request.
        if(ParameterExists.call(pc,"form.BUTTONCHECK")) {
            pc.write("\r\n\t");

            // ParameterExists gives false when form.TURN is missing, and CFML compares false equal
            // to NO; that case sets client LOCK to 1 and form TURN to 0.
            if((Operator.compare(ParameterExists.call(pc,"form.TURN"),"NO")==0?1:0)>0) {
                pc.write("\r\n\t\t");
                pc.clientScope().set(keys[16],1D);
                pc.write("\r\n\t\t");
                pc.formScope().set(keys[17],0D);
                pc.write("\r\n\t");
            }
            pc.write("\r\n\r\n\t");
            if(1==1) {
                // A turn count already stored in request.TURN82736 is reused, so the time-based
                // calculation runs at most once per request.
                if(ParameterExists.call(pc,"request.TURN82736")) {
                    pc.us().set(keys[17],pc.requestScope().get(keys[18]));
                }
                else {
                    pc.us().set(keys[19],pc.sessionScope().get(keys[20]));
                    // turns available since the last tick
                    pc.us().set(keys[17],Caster.toRef(Fix.call(pc,Caster.toDoubleValue(Operator.divRef(Caster.toRef(DateDiff.call(pc,"s", Caster.toDate(pc.sessionScope().get(keys[20]),pc.getTimeZone()), Now.call(pc))),pc.sessionScope().get(keys[21]))))));

                    // The count is clamped to 0..GETTURNMAX, so a TICK in the future or a long
                    // idle time cannot give negative or unbounded turns.
                    if((Operator.compare(pc.us().get(keys[17]),0D)<0?1:0)>0) {
                        pc.us().set(keys[17],0D);
                    }
                    if((Operator.compare(pc.us().get(keys[17]),pc.sessionScope().get(keys[22]))>0?1:0)>0) {
                        pc.us().set(keys[17],pc.sessionScope().get(keys[22]));
                    }
                    // Stored in the request scope for the reuse check above and in the URL scope.
                    pc.requestScope().set(keys[18],pc.us().get(keys[17]));
                    pc.urlScope().set(keys[18],pc.us().get(keys[17]));
                }
            }
            pc.write("\r\n\t");

            // The requested form TURN is lowered to the available count, so a user cannot spend
            // turns not yet accrued.
            if((Operator.compare(pc.formScope().get(keys[17]),pc.us().get(keys[17]))>0?1:0)>0) {
                pc.formScope().set(keys[17],pc.us().get(keys[17]));
            }

            pc.write("\r\n\t");
            // A second cap follows: 9 when PREMIUMFLAG is 0, otherwise 999; e.g. non-premium, 30
            // available and 20 requested ends at 9.
            if(Operator.compare(pc.sessionScope().get(keys[23]),0D)==0 && Operator.compare(pc.formScope().get(keys[17]),9D)>0) {
                pc.formScope().set(keys[17],9D);
            }
            else if((Operator.compare(pc.formScope().get(keys[17]),999D)>0?1:0)>0) {
                pc.formScope().set(keys[17],999D);
            }
            pc.write("\r\n\r\n\t");

            // Rejection order: BUTTONCHECK mismatch or empty session BUTTONCHECK, then a
            // non-numeric, decimal, comma-containing or negative TURN, then TURN below 1; each
            // writes only whitespace, and only the final else changes any totals.
            if(Operator.compare(pc.formScope().get(keys[24]),pc.sessionScope().get(keys[24]))!=0 || Operator.compare(Len.call(pc,pc.sessionScope().get(keys[24])),0D)==0) {
                pc.write("\r\n\t");
            }
            else if(Operator.compare(IsNumeric.call(pc,pc.formScope().get(keys[17])),"NO")==0 || Operator.ct(pc.formScope().get(keys[17]),".") || Operator.ct(pc.formScope().get(keys[17]),",") || Operator.compare(pc.formScope().get(keys[17]),0D)<0) {
                pc.write("\r\n\t");
            }
            else if((Operator.compare(pc.formScope().get(keys[17]),1D)<0?1:0)>0) {
                pc.write("\r\n\t");
            }
            else {
                pc.write("\r\n\t\t");
                if(1==1) {
                    // Totals are the per-turn yields times the accepted turn count, e.g. 17.5
                    // mineral for 3 turns gives 52.5.
                    pc.us().set(keys[25],Operator.multiplyRef(pc.us().get(keys[9]),pc.formScope().get(keys[17])));
                    pc.us().set(keys[26],Operator.multiplyRef(pc.us().get(keys[15]),pc.formScope().get(keys[17])));
                    // The mineral total is added to session g<GOODID>, read and written by a
                    // dynamic name, and then capped at 2e9.
                    pc.setVariable("session.g"+Caster.toString(pc.us().get(keys[14])),Operator.plusRef(Evaluate.call(pc,new Object[]{"session.g"+Caster.toString(pc.us().get(keys[14]))}),pc.us().get(keys[25])));

                    if((Operator.compare(Evaluate.call(pc,new Object[]{"session.g"+Caster.toString(pc.us().get(keys[14]))}),2.0E9D)>0?1:0)>0) {
                        pc.setVariable("session.g"+Caster.toString(pc.us().get(keys[14])),2.0E9D);
                    }

                    // Session ORE gets the ore total with the same 2e9 cap.
                    pc.sessionScope().set(keys[27],Operator.plusRef(pc.sessionScope().get(keys[27]),pc.us().get(keys[26])));
                    if((Operator.compare(pc.sessionScope().get(keys[27]),2.0E9D)>0?1:0)>0) {
                        pc.sessionScope().set(keys[27],2.0E9D);
                    }
                }
                pc.write("\r\n\r\n\t\t");

                // Appends GOODID;mineral;ore;WHITEKEY; the underscore mask formats each amount
                // with comma grouping, and Trim removes the padding the mask adds.
                pc.us().set(keys[1],Caster.toString(pc.us().get(keys[1]))+Caster.toString(pc.us().get(keys[14]))+";"+Trim.call(pc,NumberFormat.call(pc,pc.us().get(keys[25]),"_,_,_,_,_,_,_,_,_,_"))+";"+Trim.call(pc,NumberFormat.call(pc,pc.us().get(keys[26]),"_,_,_,_,_,_,_,_,_,_"))+";"+Caster.toString(pc.us().get(keys[5])));
                pc.write("\r\n\t\t");
                pc.outputStart();
                try{
                    pc.write("<script>minemessage('");
                    
                    pc.write(Caster.toString(pc.us().get(keys[1])));
                    
                    pc.write("');</script>");
                }
                finally {
                    pc.outputEnd();
                }
                pc.write("\r\n\t\t\r\n\t\t\r\n\t\t\r\n\r\n\t\t");

                // The module receives the accepted turn count as endturn, an ore assignment
                // fragment as extquery, and, as extraquery, an update that writes the new
                // g<GOODID> value for the session USERID.
                Module module = (Module)((PageContextImpl)pc).use("lucee.runtime.tag.Module","cfmodule",1,"/var/www/html/ucc/s_ec_col_4.cfm:104");
                try{
                    module.hasBody(false);
                    module.setDynamicAttribute(null,KeyConstants._template,"s_endturn.cfm");
                    module.setDynamicAttribute(null,keys[28],pc.formScope().get(keys[17]));
                    module.setDynamicAttribute(null,keys[29],",ore="+Caster.toString(pc.sessionScope().get(keys[27])));
                    module.setDynamicAttribute(null,keys[30]," update user_good set g"+Caster.toString(pc.us().get(keys[14]))+"="+Caster.toString(Evaluate.call(pc,new Object[]{"session.g"+Caster.toString(pc.us().get(keys[14]))}))+" where id="+Caster.toString(pc.sessionScope().get(keys[31])));
                    module.doStartTag();
                    // A SKIP_PAGE result from the module stops the rest of this page through an
                    // Abort.
                    if(module.doEndTag() == Tag.SKIP_PAGE) throw Abort.newInstance(Abort.SCOPE_PAGE);

                }
                finally {
                    ((PageContextImpl)pc).reuse(module);
                }
                pc.write("\r\n\t");
            }

            pc.write("\r\n\t");
            // Appends formButtoncheck;sessionButtoncheck;turn whether or not the turns were
            // applied, so the browser side receives the values that the validation chain compared.
            pc.us().set(keys[3],Caster.toString(pc.us().get(keys[3]))+Caster.toString(pc.formScope().get(keys[24]))+";"+Caster.toString(pc.sessionScope().get(keys[24]))+";"+Caster.toString(pc.formScope().get(keys[17])));
            pc.write("\r\n\t");
            pc.outputStart();
            try{
                pc.write("<script>mineerrormessage('");
                
                // Encoded so that quotes and other symbols in form values cannot end the
                // single-quoted script string.
                pc.write(jsEncode(Caster.toString(pc.us().get(keys[3]))));
                
                pc.write("');</script>");
            }
            finally {
                pc.outputEnd();
            }
            pc.write("\r\n\t\r\n\t\t\r\n\t\t\r\n");
        }

        pc.write("\r\n\r\n");
        pc.outputStart();
        try{
            pc.write("\r\n");
            if(1==1) {
                // The button labels come from application language strings chosen by XW; the
                // spaces around them are part of the exact text compared by the generated script.
                pc.us().set(keys[32]," "+Caster.toString(Evaluate.call(pc,new Object[]{"application.langc2540_"+Caster.toString(pc.us().get(keys[33]))}))+"  ");
                pc.us().set(keys[34],"    "+Caster.toString(Evaluate.call(pc,new Object[]{"application.langc2541_"+Caster.toString(pc.us().get(keys[33]))}))+"    ");
                pc.us().set(keys[35],Caster.toRef(RandRange.call(pc,1D,9.9999999E7D)));
                // randomised names for the generated script function and form field
                pc.us().set(keys[36],"x"+FormatBaseN.call(pc,RandRange.call(pc,10000D,9.9999999E7D),36D));
                pc.us().set(keys[37],"y"+FormatBaseN.call(pc,RandRange.call(pc,10000D,9.9999999E7D),36D));
            }
            // The generated function submits the form only while the field shows BUTTONTEXT1 and
            // then switches it to BUTTONTEXT2, so a second click does not submit again.
            pc.write("\r\n<script language=\"javascript\"> function ");
            pc.write(Caster.toString(pc.us().get(keys[36])));
            pc.write("(obj) { if(obj.value == \"");
            pc.write(Caster.toString(pc.us().get(keys[32])));
            pc.write("\") obj.form.submit(); obj.value = \"");
            pc.write(Caster.toString(pc.us().get(keys[34])));
            // confirmflag goes to i.cfm with the RANURL text, f=ec_col and the current CI after
            // the user confirms the language prompt.
            pc.write("\"; } function confirmflag() { if (confirm(\"");
            pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langd1392_"+Caster.toString(pc.us().get(keys[33]))})));
            pc.write("\")) \tdocument.location='i.cfm?");
            pc.write(jsEncode(Caster.toString(pc.urlScope().get(keys[38]))));
            pc.write("f=ec_col&ci=");
            pc.write(jsEncode(Caster.toString(pc.urlScope().get(keys[6]))));
            pc.write("'; else return false; } </Script>\r\n\r\n");

            // PFTURN is 1 whenever form.TURN exists; otherwise it is 2 for PREMIUMFLAG 0 and 3 for
            // any other flag.
            if((Operator.compare(pc.sessionScope().get(keys[23]),0D)==0?1:0)>0) {
                pc.write("\r\n\t");
                if(ParameterExists.call(pc,"form.TURN")) {
                    pc.write("\r\n\t\t");
                    pc.us().set(keys[4],1D);
                    pc.write("\r\n\t");
                }
                else {
                    pc.write("\r\n\t\t");
                    pc.us().set(keys[4],2D);
                    pc.write("\r\n\t");
                }
                pc.write("\r\n");
            }
            else {
                pc.write("\r\n\t");
                if(ParameterExists.call(pc,"form.TURN")) {
                    pc.write("\r\n\t\t");
                    pc.us().set(keys[4],1D);
                    pc.write("\r\n\t");
                }
                else {
                    pc.write("\r\n\t\t");
                    pc.us().set(keys[4],3D);
                    pc.write("\r\n\t");
                }
                pc.write("\r\n");
            }

            pc.write("\r\n");
            pc.us().set(keys[39],9.9999999999E10D);
            pc.write("\r\n");
            // Session BUTTONCHECK is replaced by this request's RANURL only after the form branch
            // has compared against the old value, so the next post must send back the value
            // rendered now.
            pc.sessionScope().set(keys[24],pc.urlScope().get(keys[38]));
            pc.write("\r\n\r\n");

            if(ParameterExists.call(pc,"form.TURN")) {
                pc.write("\r\n\t");
                // Fifteen fields follow the prior CO4JSMSG2 text: CI, CO, two random numbers,
                // GOODID, mineral, ore, PREMIUMFLAG, PFTURN, TURN, ANTISCRIPTFLAG, the RANURL URL
                // part, both button names and BUTTONTEXT1.
                pc.us().set(keys[2],Caster.toString(pc.us().get(keys[2]))+Caster.toString(pc.urlScope().get(keys[6]))+";"+Caster.toString(pc.urlScope().get(keys[40]))+";"+Caster.toString(Caster.toRef(RandRange.call(pc,1D,50D)))+";"+Caster.toString(Caster.toRef(RandRange.call(pc,1D,500D)))+";"+Caster.toString(pc.us().get(keys[14]))+";"+Trim.call(pc,NumberFormat.call(pc,pc.us().get(keys[9]),"_,_,_,_,_,_,_,_,_,_"))+";"+Trim.call(pc,NumberFormat.call(pc,pc.us().get(keys[15]),"_,_,_,_,_,_,_,_,_,_"))+";"+Caster.toString(pc.sessionScope().get(keys[23]))+";"+Caster.toString(pc.us().get(keys[4]))+";"+Caster.toString(pc.formScope().get(keys[17]))+";"+Caster.toString(pc.us().get(keys[39]))+";"+f_fed_forum_cfm$cf.urlPart(pc.urlScope().get(keys[38]))+";"+Caster.toString(pc.us().get(keys[36]))+";"+Caster.toString(pc.us().get(keys[37]))+";"+Caster.toString(pc.us().get(keys[32])));
                pc.write("\r\n");
            }
            else {
                pc.write("\r\n\t");
                // Same layout as the branch above, but the tenth field is empty because no TURN
                // was posted.
                pc.us().set(keys[2],Caster.toString(pc.us().get(keys[2]))+Caster.toString(pc.urlScope().get(keys[6]))+";"+Caster.toString(pc.urlScope().get(keys[40]))+";"+Caster.toString(Caster.toRef(RandRange.call(pc,1D,50D)))+";"+Caster.toString(Caster.toRef(RandRange.call(pc,1D,500D)))+";"+Caster.toString(pc.us().get(keys[14]))+";"+Trim.call(pc,NumberFormat.call(pc,pc.us().get(keys[9]),"_,_,_,_,_,_,_,_,_,_"))+";"+Trim.call(pc,NumberFormat.call(pc,pc.us().get(keys[15]),"_,_,_,_,_,_,_,_,_,_"))+";"+Caster.toString(pc.sessionScope().get(keys[23]))+";"+Caster.toString(pc.us().get(keys[4]))+";"+""+";"+Caster.toString(pc.us().get(keys[39]))+";"+f_fed_forum_cfm$cf.urlPart(pc.urlScope().get(keys[38]))+";"+Caster.toString(pc.us().get(keys[36]))+";"+Caster.toString(pc.us().get(keys[37]))+";"+Caster.toString(pc.us().get(keys[32])));
                pc.write("\r\n");
            }

            pc.write("\r\n\r\n<script>miningform('");
            pc.write(jsEncode(Caster.toString(pc.us().get(keys[2]))));
            pc.write("');</script>\r\n\r\n\t\t\r\n");
        }
        finally {
            pc.outputEnd();
        }
        pc.write("\r\n");

        return null;
    }

    /**
     * With no functions declared, any function call gets null and any argument default is returned
     * unchanged.
     */
    public Object udfCall(PageContext pc,UDF udf, int functionIndex) throws Throwable {
        return null;
    }
    public void threadCall(PageContext pc, int threadIndex) throws Throwable {}

    public Object udfDefaultValue(PageContext pc, int functionIndex, int argumentIndex, Object defaultValue){
    return defaultValue;
}

    private static String jsEncode(String s) {
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (Character.isLetterOrDigit(c) || c == ' ') sb.append(c);
            else sb.append(String.format("\\u%04x", (int) c));
        }
        return sb.toString();
    }

    /**
     * The position of each name here is the index call uses for it; inserting or removing an entry
     * shifts every later index.
     */
    private final void initKeys() {
        keys=new Collection.Key[] {
                KeyImpl.intern("FDIR"),
                KeyImpl.intern("CO4JSMSG"),
                KeyImpl.intern("CO4JSMSG2"),
                KeyImpl.intern("CO4JSMSG3"),
                KeyImpl.intern("PFTURN"),
                KeyImpl.intern("WHITEKEY"),
                KeyImpl.intern("CI"),
                KeyImpl.intern("MINISTERBONUS"),
                KeyImpl.intern("SYSTEMBONUS"),
                KeyImpl.intern("MINERAL_I"),
                KeyImpl.intern("PLANET"),
                KeyImpl.intern("MINING"),
                KeyImpl.intern("R_5"),
                KeyImpl.intern("RACE"),
                KeyImpl.intern("GOODID"),
                KeyImpl.intern("ORE_I"),
                KeyImpl.intern("LOCK"),
                KeyImpl.intern("TURN"),
                KeyImpl.intern("TURN82736"),
                KeyImpl.intern("TEMPTICK"),
                KeyImpl.intern("TICK"),
                KeyImpl.intern("GETTURNMIN"),
                KeyImpl.intern("GETTURNMAX"),
                KeyImpl.intern("PREMIUMFLAG"),
                KeyImpl.intern("BUTTONCHECK"),
                KeyImpl.intern("TOTALMINERAL"),
                KeyImpl.intern("TOTALORE"),
                KeyImpl.intern("ORE"),
                KeyImpl.intern("endturn"),
                KeyImpl.intern("extquery"),
                KeyImpl.intern("extraquery"),
                KeyImpl.intern("USERID"),
                KeyImpl.intern("BUTTONTEXT1"),
                KeyImpl.intern("XW"),
                KeyImpl.intern("BUTTONTEXT2"),
                KeyImpl.intern("SAFEID"),
                KeyImpl.intern("BUTTONNAME1"),
                KeyImpl.intern("BUTTONNAME2"),
                KeyImpl.intern("RANURL"),
                KeyImpl.intern("ANTISCRIPTFLAG"),
                KeyImpl.intern("CO")};
    }
}
