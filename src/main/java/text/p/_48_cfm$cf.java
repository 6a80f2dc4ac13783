/*
 * Renders and processes a form that spreads a fixed number of planets over the colonies listed in
 * the session, as a Lucee page whose call method does all the work. It sets two page variables
 * first: ERRORMSG, which collects the one message to show, and SHOWFORM, which decides whether the
 * form is drawn. When the form is posted back, each colony's entry is checked in list order and
 * the first failure stops the loop. A valid result is written to the database, an end-of-turn
 * module runs, and SHOWFORM is cleared. The message box and then the form are written last, so
 * they reflect whatever the submit branch decided.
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
import lucee.runtime.functions.decision.IsDefined;
import lucee.runtime.functions.decision.IsNumeric;
import lucee.runtime.functions.displayFormatting.FormatBaseN;
import lucee.runtime.functions.displayFormatting.NumberFormat;
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.functions.list.ListDeleteAt;
import lucee.runtime.functions.list.ListFind;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.functions.string.Len;
import lucee.runtime.functions.string.Right;
import lucee.runtime.functions.displayFormatting.HTMLEditFormat;
import lucee.runtime.functions.string.Trim;
import lucee.runtime.functions.string.UCase;
import lucee.runtime.interpreter.VariableInterpreter;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.Module;
import lucee.runtime.tag.Query;
import lucee.runtime.type.Array;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.ref.VariableReference;
import lucee.runtime.type.util.KeyConstants;
import lucee.runtime.type.util.ListUtil;

/**
 * Page class whose single entry point is call; every variable it touches is looked up through the
 * keys array or by name through the page context.
 */
public final class _48_cfm$cf extends PageImpl {

    private final ImportDefintion[] imports = new ImportDefintion[0];
    /**
     * Interned key names, filled by initKeys; call reads them by index, so the order there fixes
     * the meaning of each index (0 ERRORMSG, 1 SHOWFORM, 2 XW, 3 TOTALPLANET, 4 COL_L, and so on
     * up to 16 CI).
     */
    private Collection.Key[] keys;
    private CIPage[] subs;

    /**
     * Keys are built before anything else, because call indexes into the array without a null
     * check; the empty udfs array means the page declares no functions.
     */
    public _48_cfm$cf(PageSource source) {
        initKeys();
        udfs = new UDFProperties[0];
        setPageSource(source);
    }

    /**
     * Fixed metadata values the runtime asks for; none of them is used by call.
     */
    @Override
    public long getVersion() {
        return -3667992527742311643l;
    }
    @Override
    public ImportDefintion[] getImportDefintions() {
        return new ImportDefintion[0];
    }
    @Override
    public long getSourceLastModified() {
        return 1584230471092l;
    }
    @Override
    public long getSourceLength() {
        return 7007l;
    }
    @Override
    public long getCompileTime() {
        return 1586544141480l;
    }
    @Override
    public int getHash() {
        return -932640478;
    }


    /**
     * Runs the page top to bottom: header, optional submit handling, optional message box,
     * optional form, always returning null.
     */
    @Override
    public Object call(PageContext pc) throws Throwable {

        // ERRORMSG starts empty, and every later check tests its length, so any branch that sets
        // it suppresses the update and shows the box instead.
        pc.us().set(keys[ 0 ], "");
        pc.write("\r\n");
        // SHOWFORM starts at 1; only a fully successful submit sets it to 0, which hides the form
        // at the end.
        pc.us().set(keys[ 1 ], ConstantsDouble._1);
        pc.write("\r\n\r\n");

        pc.outputStart();
        try {
            pc.write("<b>");
            // Project title comes from an application variable whose name is built from url.id,
            // e.g. id 48 reads application.en_project_48.
            pc.write(Caster.toString(pc.applicationScope().get(KeyImpl.init("en_project_".concat(Caster.toString(pc.urlScope().get(KeyConstants._ID)))))));
            pc.write("</b><br><br>");
            // Localised texts are application variables whose names end in the value of XW, so
            // changing XW switches every langd/langc lookup on the page at once.
            pc.write(Caster.toString(Evaluate.call(pc,new Object[]{((new StringBuilder("application.langd1168_")).append(Caster.toString(pc.us().get(keys[ 2 ])))).toString()})));
        } finally {pc.outputEnd();}

        pc.write("\r\n\r\n\r\n");
        // The submit button is named p48submitflag, so this branch runs only on a post from the
        // form drawn below.
        if (ParameterExists.call(pc,"form.P48SUBMITFLAG")) {
            pc.write("\r\n\t");
            pc.us().set(keys[ 3 ], ConstantsDouble._0);
            pc.write("\r\n\t");

            // validate the planet count entered for each colony
            Array colIds = ListUtil.listToArrayRemoveEmpty(Caster.toString(pc.sessionScope().get(keys[ 4 ])),",");
            // Colony ids come from the comma-separated session list COL_L with empty items
            // dropped; "3,,7," gives two ids, 3 and 7.
            int colCount = colIds.size();
            // The loop writes each id into the page variable id, which the body then reads back as
            // KeyConstants._ID to build form and session names.
            VariableReference id = VariableInterpreter.getVariableReference(pc, "id");
            for (int i = 1; i <= colCount; i++) {
                id.set(pc, colIds.getE(i));
                pc.write("\r\n\t\t");
                // A colony with no field in the post gets form.colN set to 0; it is neither
                // checked nor added to TOTALPLANET.
                if (Operator.compare(IsDefined.call(pc,(new StringBuilder("form.col")).append(Caster.toString(pc.us().get(KeyConstants._ID))).toString()),"NO") == 0) {
                    pc.write("\r\n\t\t\t");
                    pc.setVariable((new StringBuilder("form.col")).append(Caster.toString(pc.us().get(KeyConstants._ID))).toString(), ConstantsDouble._0);
                    pc.write("\r\n\t\t");
                } else {
                    pc.write("\r\n\t\t\t");
                    // The posted value is trimmed in place so that the later numeric checks and
                    // the SQL see the same text.
                    pc.setVariable((new StringBuilder("form.col")).append(Caster.toString(pc.us().get(KeyConstants._ID))).toString(), Trim.call(pc,Caster.toString(Evaluate.call(pc,new Object[]{((new StringBuilder("form.col")).append(Caster.toString(pc.us().get(KeyConstants._ID)))).toString()}))));
                    pc.write("\r\n\t\t\t");
                    // Rejects non-numbers and anything containing a dot or comma, so only whole
                    // numbers pass; "1.5" and "1,000" both fail here.
                    if (Operator.compare(IsNumeric.call(pc, Evaluate.call(pc,new Object[]{((new StringBuilder("form.col")).append(Caster.toString(pc.us().get(KeyConstants._ID)))).toString()})), "NO") == 0
                            || Operator.ct(Evaluate.call(pc,new Object[]{((new StringBuilder("form.col")).append(Caster.toString(pc.us().get(KeyConstants._ID)))).toString()}),".")
                            || Operator.ct(Evaluate.call(pc,new Object[]{((new StringBuilder("form.col")).append(Caster.toString(pc.us().get(KeyConstants._ID)))).toString()}),",")) {
                        pc.write("\r\n\t\t\t\t");
                        // Each failure sets ERRORMSG and leaves the loop at once, so only the
                        // first bad colony is reported and no total is finished.
                        pc.us().set(keys[ 0 ],  Evaluate.call(pc,new Object[]{((new StringBuilder("application.langd1169_")).append(Caster.toString(pc.us().get(keys[ 2 ])))).toString()}));
                        break;
                    }
                    pc.write("\r\n\t\t\t\t");
                    // USEDPLANET is the sum of the colony's five session allocations; with housing
                    // 100, commercial 50, agriculture 200, industry 100 and mining 50 it is 500.
                    pc.us().set(keys[ 5 ], Operator.plusRef(Operator.plusRef(Operator.plusRef(Operator.plusRef(Evaluate.call(pc,new Object[]{((new StringBuilder("session.col_")).append(Caster.toString(pc.us().get(KeyConstants._ID)))).append("_housing").toString()}),Evaluate.call(pc,new Object[]{((new StringBuilder("session.col_")).append(Caster.toString(pc.us().get(KeyConstants._ID)))).append("_commercial").toString()})),Evaluate.call(pc,new Object[]{((new StringBuilder("session.col_")).append(Caster.toString(pc.us().get(KeyConstants._ID)))).append("_agriculture").toString()})),Evaluate.call(pc,new Object[]{((new StringBuilder("session.col_")).append(Caster.toString(pc.us().get(KeyConstants._ID)))).append("_industry").toString()})),Evaluate.call(pc,new Object[]{((new StringBuilder("session.col_")).append(Caster.toString(pc.us().get(KeyConstants._ID)))).append("_mining").toString()})));
                    pc.write("\r\n\t\t\t\t");
                    // The new count may not drop below what the colony already uses; with
                    // USEDPLANET 500, an entry of 400 fails and 500 passes.
                    if (Operator.compare(Evaluate.call(pc,new Object[]{((new StringBuilder("form.col")).append(Caster.toString(pc.us().get(KeyConstants._ID)))).toString()}),pc.us().get( keys[ 5 ])) < 0) {
                        pc.write("\r\n\t\t\t\t\t");
                        // The message names the colony as its planet type name plus the last two
                        // upper-case base-36 digits of its id; id 1000 is "rs" in base 36, giving
                        // "RS", and id 50000 is "12kw", giving "KW".
                        pc.us().set(keys[ 0 ], Caster.toString(Evaluate.call(pc,new Object[]{((new StringBuilder("application.en_pop_planettype_")).append(Caster.toString(Evaluate.call(pc,new Object[]{((new StringBuilder("session.col_")).append(Caster.toString(pc.us().get(KeyConstants._ID)))).append("_type").toString()})))).append("_name").toString()})).concat(" ").concat(Right.call(pc,UCase.call(pc,FormatBaseN.call(pc,Caster.toDoubleValue(pc.us().get( KeyConstants._ID)),36.0)),2.0)).concat(" > ").concat(Caster.toString(Evaluate.call(pc,new Object[]{((new StringBuilder("application.langd1170_")).append(Caster.toString(pc.us().get(keys[ 2 ])))).toString()}))));
                        break;
                    }
                    // A second floor of 2000 applies after the usage check, so an entry must pass
                    // both; 1500 fails even when USEDPLANET is 0.
                    if (Operator.compare(Evaluate.call(pc,new Object[]{((new StringBuilder("form.col")).append(Caster.toString(pc.us().get(KeyConstants._ID)))).toString()}),2000.0) < 0) {
                        pc.write("\r\n\t\t\t\t\t");
                        pc.us().set(keys[ 0 ], Caster.toString(Evaluate.call(pc,new Object[]{((new StringBuilder("application.en_pop_planettype_")).append(Caster.toString(Evaluate.call(pc,new Object[]{((new StringBuilder("session.col_")).append(Caster.toString(pc.us().get(KeyConstants._ID)))).append("_type").toString()})))).append("_name").toString()})).concat(" ").concat(Right.call(pc,UCase.call(pc,FormatBaseN.call(pc,Caster.toDoubleValue(pc.us().get( KeyConstants._ID)),36.0)),2.0)).concat(" > ").concat(Caster.toString(Evaluate.call(pc,new Object[]{((new StringBuilder("application.langd1171_")).append(Caster.toString(pc.us().get(keys[ 2 ])))).toString()}))));
                        break;
                    }
                    pc.write("\r\n\t\t\t\t\t");
                    // Only colonies that passed every check add their value to TOTALPLANET.
                    pc.us().set(keys[ 3 ], Operator.plusRef(pc.us().get(keys[ 3 ]),  Evaluate.call(pc,new Object[]{((new StringBuilder("form.col")).append(Caster.toString(pc.us().get(KeyConstants._ID)))).toString()})));
                    pc.write("\r\n\t\t\t\t");
                    pc.write("\r\n\t\t\t");
                    pc.write("\r\n\t\t");
                }
                pc.write("\r\n\t");
            }
            pc.write("\r\n\t");
            // The total is judged only when no colony failed; otherwise the loop's message stands.
            if (Operator.compare(Len.call(pc,pc.us().get( keys[ 0 ])),0.0) == 0) {
                pc.write("\r\n\t\t");
                // A total of zero or less is refused with its own message before the count is
                // compared with PLANETCOUNT.
                if (Operator.compare(pc.us().get( keys[ 3 ]),0.0) <= 0) {
                    pc.write("\r\n\t\t\t");
                    pc.us().set(keys[ 0 ], Evaluate.call(pc,new Object[]{((new StringBuilder("application.langd1172_")).append(Caster.toString(pc.us().get(keys[ 2 ])))).toString()}));
                    pc.write("\r\n\t\t\t\r\n\t\t");
                } else if (Operator.compare(pc.us().get(keys[ 3 ]),pc.sessionScope().get( keys[ 6 ])) > 0) {
                    pc.write("\r\n\t\t\t");
                    pc.us().set(keys[ 0 ], Evaluate.call(pc,new Object[]{((new StringBuilder("application.langd1173_")).append(Caster.toString(pc.us().get(keys[ 2 ])))).toString()}));
                    pc.write("\r\n\t\t\t\r\n\t\t");
                } else if (Operator.compare(pc.us().get(keys[ 3 ]),pc.sessionScope().get( keys[ 6 ])) >= 0) {
                    // all planets are assigned: build the update statements
                    pc.write("\r\n\t\t\t");
                    // DOQUERY collects one update statement per colony; it is reset here so that
                    // the text from one request never carries into another.
                    pc.us().set(keys[ 7 ], "");
                    pc.write("\r\n\t\t\t");

                    // The colony list is walked again from the start, because the validation loop
                    // may have broken early on other requests and does not keep its statements.
                    Array updateIds = ListUtil.listToArrayRemoveEmpty(Caster.toString(pc.sessionScope().get(keys[ 4 ])),",");
                    int updateCount = updateIds.size();
                    VariableReference updateId = VariableInterpreter.getVariableReference(pc, "id");
                    for (int i = 1; i <= updateCount; i++) {
                        updateId.set(pc, updateIds.getE(i));
                        pc.write("\r\n\t\t\t\t");
                        // Each statement is " update col" + last character of session.USERID +
                        // session.SERVER + " set planet=" + form value + " where id=" + id + ";";
                        // USERID 1234, SERVER 2, id 77 and 5000 give " update col42 set
                        // planet=5000 where id=77;".
                        pc.us().set(keys[ 7 ], (new StringBuilder(Caster.toString(pc.us().get(keys[ 7 ])))).append((new StringBuilder(" update col")).append(Right.call(pc,Caster.toString(pc.sessionScope().get(keys[ 8 ])),1.0)).append(Caster.toString(pc.sessionScope().get(keys[ 9 ]))).append(" set planet=").append(Caster.toString(Evaluate.call(pc,new Object[]{((new StringBuilder("form.col")).append(Caster.toString(pc.us().get(KeyConstants._ID)))).toString()}))).append(" where id=").append(Caster.toString(pc.us().get(KeyConstants._ID))).append(";").toString()).toString());
                        pc.write("\r\n\t\t\t");
                    }
                    pc.write("\r\n\t\t\t");
                    // Removes the current url.id from the session list R_PROJECT by position; with
                    // "12,48,7" and id 48, ListFind returns 2 and the list becomes "12,7". The
                    // same new value is written into the user update below.
                    pc.sessionScope().set(keys[ 10 ],  ListDeleteAt.call(pc,Caster.toString(pc.sessionScope().get(keys[ 10 ])),ListFind.call(pc,Caster.toString(pc.sessionScope().get(keys[ 10 ])),Caster.toString(pc.urlScope().get(KeyConstants._ID)),","),","));
                    pc.write("\r\n\t\t\t");

                    pc.outputStart();
                    try {
                        // Runs a cfquery tag against the datasource in DS, borrowed from the page
                        // context and handed back by reuse in the finally block.
                        Query queryTag = (Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query","cfquery", 0, "/var/www/html/ucc/text/p/48.cfm:47" );
                        try {
                            queryTag.hasBody(true);
                            queryTag.setDatasource(pc.us().get( keys[ 11 ]));
                            int startResult = queryTag.doStartTag();
                            // The body is evaluated only when the tag asks for it; it emits the
                            // collected updates, removes the project row for this user, and bumps
                            // shipupdate while storing the trimmed R_PROJECT.
                            if (startResult != Tag.SKIP_BODY) {
                                pc.initBody(queryTag, startResult);
                                try {
                                    do {
                                        // Values are written with writePSQ and fixed SQL text with
                                        // write; the loop repeats while the tag returns
                                        // EVAL_BODY_AGAIN.
                                        pc.writePSQ(Caster.toString(pc.us().get(keys[ 7 ])));
                                        pc.write("\r\n\t\t\tdelete from project_user where userid=");
                                        pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[ 8 ])));
                                        pc.write(" and project=");
                                        pc.writePSQ(Caster.toString(Caster.toLongValue(pc.urlScope().get(KeyConstants._ID))));
                                        pc.write(";\r\n\t\t\t\t update `user` set shipupdate=shipupdate+1,r_project='");
                                        pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[ 10 ])));
                                        pc.write("' where id=");
                                        pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[ 8 ])));
                                    } while (queryTag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                } catch (Throwable t) {
                                    // Errors raised inside the body go to the tag's doCatch, and
                                    // doFinally always runs after it.
                                    queryTag.doCatch(t);
                                } finally {
                                    // The buffered body is popped only when the tag asked for a
                                    // new body buffer rather than plain inclusion.
                                    if (startResult != Tag.EVAL_BODY_INCLUDE) {
                                        pc.popBody();
                                    }
                                    queryTag.doFinally();
                                }
                            }
                            // SKIP_PAGE from the tag ends the page with a page-scope abort, so the
                            // message and form below are not written.
                            if (queryTag.doEndTag() == Tag.SKIP_PAGE) {
                                throw Abort.newInstance(Abort.SCOPE_PAGE);
                            }
                        } finally {
                            ((PageContextImpl) pc).reuse(queryTag);
                        }
                    } finally {pc.outputEnd();}

                    pc.write("\r\n\t\t\t");
                    // After the database update, the end-of-turn template is run through cfmodule
                    // without a body; it also aborts the page if the tag returns SKIP_PAGE.
                    Module moduleTag = (Module) ((PageContextImpl) pc).use("lucee.runtime.tag.Module","cfmodule", 1, "/var/www/html/ucc/text/p/48.cfm:50" );
                    try {
                        moduleTag.hasBody(false);
                        moduleTag.setDynamicAttribute(null,KeyConstants._template,"../../s_endturn_uc_col.cfm");
                        moduleTag.doStartTag();
                        if (moduleTag.doEndTag() == Tag.SKIP_PAGE) {
                            throw Abort.newInstance(Abort.SCOPE_PAGE);
                        }
                    } finally {
                        ((PageContextImpl) pc).reuse(moduleTag);
                    }

                    pc.write("\r\n\t\t\t");
                    // The success text goes into ERRORMSG, so the same box that shows errors also
                    // confirms the change.
                    pc.us().set(keys[ 0 ], Evaluate.call(pc,new Object[]{((new StringBuilder("application.langd1174_")).append(Caster.toString(pc.us().get(keys[ 2 ])))).toString()}));
                    pc.write("\r\n\t\t\t\r\n\t\t\t");
                    // SHOWFORM 0 hides the form, since the allocation has been applied.
                    pc.us().set(keys[ 1 ], ConstantsDouble._0);
                    pc.write("\r\n\t\t");
                } else {
                    pc.write("\r\n\t\t\t");
                    // Any positive total below PLANETCOUNT ends up here and gets the same
                    // langd1173 text as the over-count case; all planets must be assigned exactly.
                    pc.us().set(keys[ 0 ], Evaluate.call(pc,new Object[]{((new StringBuilder("application.langd1173_")).append(Caster.toString(pc.us().get(keys[ 2 ])))).toString()}));
                    pc.write("\r\n\t\t\t\r\n\t\t");
                }
                pc.write("\r\n\t");
            }
            pc.write("\r\n");
        }
        pc.write("\r\n");
        // The box is drawn whenever ERRORMSG is not empty, whether it holds an error or the
        // success text.
        if (Operator.compare(Len.call(pc,pc.us().get( keys[ 0 ])),0.0) > 0) {
            pc.outputStart();
            try {
                pc.write("<br>&nbsp;<table align=center width=250 style='border : solid 1px #fff86f;' bgcolor=#710000><tr><td align=center><table border=0><tr><td><font class=cw>");
                pc.write(Caster.toString(pc.us().get( keys[ 0 ])));
                pc.write("</td></tr></table></td></tr></table>");
            } finally {pc.outputEnd();}
        }
        pc.write("\r\n");
        // The form is drawn on a first visit and after any failed submit, because only success
        // clears SHOWFORM.
        if (Operator.compare(pc.us().get(keys[ 1 ]),1.0) == 0) {
            pc.write("\r\n\r\n\r\n\r\n\t");
            pc.outputStart();
            try {
                // cfparam SelectSystemType with default "0"
                Object selectSystemType = VariableInterpreter.getVariableEL(pc, "SelectSystemType", NullSupportHelper.NULL(pc));
                // Gives SelectSystemType the default "0" when it has no value; the flag passed to
                // subparam records whether the default was used.
                boolean defaulted = false;
                // Comparing with the null marker by identity tells an absent variable apart from
                // one that is set.
                if (NullSupportHelper.NULL(pc) == selectSystemType) {
                    selectSystemType = "0";
                    defaulted = true;
                }
                ((PageContextImpl) pc).subparam("any", "SelectSystemType", selectSystemType, Double.NaN, Double.NaN, null, -1, defaulted);

                // The pcal script sets ptotal to PLANETCOUNT minus the sum of all colony fields;
                // with 10000 planets and fields of 4000 and 3000 it shows 3000 left.
                pc.write("<br><br>\r\n<script>\r\nfunction pcal()\r\n\t{\r\n\tdocument.sf.ptotal.value = ");
                pc.write(Caster.toString(pc.sessionScope().get(keys[ 6 ])));
                pc.write(" - ( 0 ");
                // One parseInt term is added to the script for each id in COL_L, including ids
                // whose row is hidden below.
                Array scriptIds = ListUtil.listToArrayRemoveEmpty(Caster.toString(pc.sessionScope().get(keys[ 4 ])),",");
                int scriptCount = scriptIds.size();
                VariableReference scriptId = VariableInterpreter.getVariableReference(pc, "id");
                for (int i = 1; i <= scriptCount; i++) {
                    scriptId.set(pc, scriptIds.getE(i));
                    pc.write(" + parseInt(document.sf.col");
                    pc.write(Caster.toString(pc.us().get( KeyConstants._ID)));
                    pc.write(".value) ");
                }
                pc.write(");\r\n\t}\r\n</script>\r\n<table width=90% align=center><tr><td>\r\n<form action=\"");
                // Page, query prefix, f and id in the form action are HTML-escaped; the prefix
                // RANURL is followed directly by "f=", so it is expected to end with a separator.
                pc.write(HTMLEditFormat.call(pc, Caster.toString(pc.us().get( keys[ 12 ]))));
                pc.write("?");
                pc.write(HTMLEditFormat.call(pc, Caster.toString(pc.urlScope().get( keys[ 13 ]))));
                pc.write("f=");
                pc.write(HTMLEditFormat.call(pc, Caster.toString(pc.urlScope().get( KeyConstants._F))));
                pc.write("&id=");
                pc.write(HTMLEditFormat.call(pc, Caster.toString(pc.urlScope().get( KeyConstants._ID))));
                pc.write("\" method=post name=sf>\r\n<table cellspacing=0 cellpadding=0 border=0><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb><tr class=tb0><td>&nbsp; <b>Select System</b> &nbsp; </td></tr></table></td></tr></table><img src=i/w/sp_.gif height=2><br>\r\n<table cellspacing=0 cellpadding=0 border=0 width=100%><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb>\r\n<tr class=tb0 align=center><td>");
                pc.write(Caster.toString(Evaluate.call(pc,new Object[]{((new StringBuilder("application.langc2245_")).append(Caster.toString(pc.us().get( keys[ 2 ])))).toString()})));
                pc.write("</td><td>");
                pc.write(Caster.toString(Evaluate.call(pc,new Object[]{((new StringBuilder("application.langc2246_")).append(Caster.toString(pc.us().get( keys[ 2 ])))).toString()})));
                pc.write("</td><td width=1%>&nbsp;");
                pc.write(Caster.toString(Evaluate.call(pc,new Object[]{((new StringBuilder("application.langc2247_")).append(Caster.toString(pc.us().get( keys[ 2 ])))).toString()})));
                pc.write("&nbsp;</td><td width=1%>&nbsp;");
                pc.write(Caster.toString(Evaluate.call(pc,new Object[]{((new StringBuilder("application.langc2248_")).append(Caster.toString(pc.us().get( keys[ 2 ])))).toString()})));
                pc.write("&nbsp;</td></tr>\r\n");

                // RC counts the colonies as they are listed and gives each row a unique element id
                // for the hover handlers.
                pc.us().set(keys[ 14 ], ConstantsDouble._0);
                pc.write("\r\n");

                Array rowIds = ListUtil.listToArrayRemoveEmpty(Caster.toString(pc.sessionScope().get(keys[ 4 ])),",");
                int rowCount = rowIds.size();
                VariableReference rowId = VariableInterpreter.getVariableReference(pc, "id");
                for (int i = 1; i <= rowCount; i++) {
                    rowId.set(pc, rowIds.getE(i));
                    // RC increases for every colony, shown or not, so row ids can skip numbers
                    // when type 1 hides a row.
                    pc.us().set(keys[ 14 ], Operator.plusRef(pc.us().get( keys[ 14 ]), ConstantsDouble._1));
                    pc.write("\r\n");
                    // type 0 lists every colony, type 1 lists all but the current one
                    if (Operator.compare(pc.us().get( keys[ 15 ]),0.0) == 0
                            || (Operator.compare(pc.us().get( keys[ 15 ]),1.0) == 0
                            && Operator.compare(pc.us().get(KeyConstants._ID),pc.urlScope().get(keys[ 16 ],"")) != 0)) {
                        // SELECTSYSTEMTYPE is 0 to list every colony, or 1 to list all except the
                        // one in url.ci, which is read with an empty default.
                        pc.write("\r\n<tr class=tb1 id=\"n_20");
                        pc.write(Caster.toString(pc.us().get( keys[ 14 ])));
                        pc.write("\" onmouseover=\"NLcso('n_20");
                        pc.write(Caster.toString(pc.us().get( keys[ 14 ])));
                        pc.write("');\" onmouseout=\"NLcso2('n_20");
                        pc.write(Caster.toString(pc.us().get( keys[ 14 ])));
                        pc.write("');\"><td nowrap>&nbsp;<a href=\"");
                        pc.write(HTMLEditFormat.call(pc, Caster.toString(pc.us().get( keys[ 12 ]))));
                        pc.write("?");
                        pc.write(HTMLEditFormat.call(pc, Caster.toString(pc.urlScope().get( keys[ 13 ]))));
                        pc.write("f=");
                        pc.write(HTMLEditFormat.call(pc, Caster.toString(pc.urlScope().get( KeyConstants._F))));
                        pc.write("&id=");
                        pc.write(HTMLEditFormat.call(pc, Caster.toString(pc.urlScope().get( KeyConstants._ID))));
                        pc.write("&");
                        // With type 0 the link carries the colony as ci; with type 1 it keeps the
                        // chosen ci and adds this colony as ci2.
                        if (Operator.compare(pc.us().get( keys[ 15 ]),0.0) == 0) {
                            pc.write("ci=");
                            pc.write(Caster.toString(pc.us().get( KeyConstants._ID)));
                        } else {
                            pc.write("ci=");
                            pc.write(HTMLEditFormat.call(pc, Caster.toString(pc.urlScope().get( keys[ 16 ],""))));
                            pc.write("&ci2=");
                            pc.write(Caster.toString(pc.us().get( KeyConstants._ID)));
                        }
                        pc.write("\">");
                        // The link text is the planet type name plus the same two-character
                        // base-36 suffix used in the error messages.
                        pc.write(Caster.toString(Evaluate.call(pc,new Object[]{((new StringBuilder("application.en_pop_planettype_")).append(Caster.toString(Evaluate.call(pc,new Object[]{((new StringBuilder("session.col_")).append(Caster.toString(pc.us().get(KeyConstants._ID)))).append("_type").toString()})))).append("_name").toString()})));
                        pc.write(" ");
                        pc.write(Right.call(pc,UCase.call(pc,FormatBaseN.call(pc,Caster.toDoubleValue(pc.us().get( KeyConstants._ID)),36.0)),2.0));
                        pc.write("</a>&nbsp;</td><td align=right nowrap>&nbsp;");
                        // Current planet count, grouped by NumberFormat with the given mask.
                        pc.write(NumberFormat.call(pc,Evaluate.call(pc,new Object[]{((new StringBuilder("session.col_")).append(Caster.toString(pc.us().get(KeyConstants._ID)))).append("_planet").toString()}),"_,_,_,_,_,_,_,_,_,_"));
                        pc.write("&nbsp;</td><Td nowrap><input type=text name=col");
                        pc.write(Caster.toString(pc.us().get( KeyConstants._ID)));
                        pc.write(" class=pic size=8 value=\"");
                        pc.write(Caster.toString(Evaluate.call(pc,new Object[]{((new StringBuilder("session.col_")).append(Caster.toString(pc.us().get(KeyConstants._ID)))).append("_planet").toString()})));
                        // The input starts from the current session planet value and recalculates
                        // the remaining total on every key and change event.
                        pc.write("\" onchange=pcal(); onkeypress=pcal(); onkeyup=pcal(); onkeydown=pcal();><a href=\"javascript:document.sf.col");
                        pc.write(Caster.toString(pc.us().get( KeyConstants._ID)));
                        pc.write(".value=parseInt(document.sf.col");
                        pc.write(Caster.toString(pc.us().get( KeyConstants._ID)));
                        // The icon adds the remaining ptotal to this field and recalculates; from
                        // the example above, clicking on the 4000 field makes it 7000 and ptotal
                        // 0.
                        pc.write(".value)+parseInt(document.sf.ptotal.value);pcal();\"><img src=i/w/b_chatclient.gif></a></td><td align=right nowrap>&nbsp;+ ");
                        pc.write(Caster.toString(Evaluate.call(pc,new Object[]{((new StringBuilder("session.col_")).append(Caster.toString(pc.us().get(KeyConstants._ID)))).append("_d_block").toString()})));
                        pc.write(" %&nbsp;</td></tr>\r\n");
                    }
                    pc.write("\r\n");
                }
                pc.write("\r\n<tr class=tb1><td colspan=2 align=right><font class=fsg>");
                pc.write(Caster.toString(Evaluate.call(pc,new Object[]{((new StringBuilder("application.langc2249_")).append(Caster.toString(pc.us().get( keys[ 2 ])))).toString()})));
                // ptotal starts at "0" and cannot take focus, so it only shows what pcal computes;
                // the submit name matches the check for the posted form.
                pc.write(" &nbsp;</td><td colspan=2><input type=text name=ptotal onfocus=this.blur(); value=\"0\" size=10 class=pic></td></tr>\r\n</table></td></tr></table>\r\n<img src=i/w/sp_.gif height=5><br><div align=center><input type=submit name=p48submitflag value=\" ");
                pc.write(Caster.toString(Evaluate.call(pc,new Object[]{((new StringBuilder("application.langc2250_")).append(Caster.toString(pc.us().get( keys[ 2 ])))).toString()})));
                pc.write(" \"></div></form>\r\n</td></tr></table><br><Br>\r\n\r\n &nbsp; &nbsp; &nbsp; &nbsp; ");
                pc.write(Caster.toString(Evaluate.call(pc,new Object[]{((new StringBuilder("application.langc2251_")).append(Caster.toString(pc.us().get( keys[ 2 ])))).toString()})));
                pc.write("<br><br>\r\n\t");
            } finally {pc.outputEnd();}
            pc.write("\r\n\r\n\r\n\r\n");
        }
        pc.write("\r\n");
        // The page returns no value; all results are in the output and in the session, database
        // and page variables set above.
        return null;
    }

    /**
     * The page declares no functions, so udfCall has none to dispatch and returns null.
     */
    @Override
    public Object udfCall(PageContext arg0, UDF udf, int functionIndex) throws Throwable {
        return null;
    }
    /**
     * No thread bodies exist, so threadCall does nothing.
     */
    @Override
    public void threadCall(PageContext arg0, int threadIndex) throws Throwable{}
    /**
     * Hands back the caller's default, since there are no function arguments with defaults of
     * their own.
     */
    @Override
    public Object udfDefaultValue(PageContext arg0, int functionIndex, int argumentIndex, Object defaultValue) {
        return defaultValue;
    }


    /**
     * Key order must match the indexes used in call; inserting or reordering a name shifts the
     * meaning of every later index.
     */
    private void initKeys() {
        this.keys = new Collection.Key[] {
		 KeyImpl.intern("ERRORMSG") 
		, KeyImpl.intern("SHOWFORM") 
		, KeyImpl.intern("XW") 
		, KeyImpl.intern("TOTALPLANET") 
		, KeyImpl.intern("COL_L") 
		, KeyImpl.intern("USEDPLANET") 
		, KeyImpl.intern("PLANETCOUNT") 
		, KeyImpl.intern("DOQUERY") 
		, KeyImpl.intern("USERID") 
		, KeyImpl.intern("SERVER") 
		, KeyImpl.intern("R_PROJECT") 
		, KeyImpl.intern("DS") 
		, KeyImpl.intern("FRF") 
		, KeyImpl.intern("RANURL") 
		, KeyImpl.intern("RC") 
		, KeyImpl.intern("SELECTSYSTEMTYPE") 
		, KeyImpl.intern("CI") 
        };
    }

}
