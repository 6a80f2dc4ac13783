/*
 * Shows an admin one user's count of each good, with one column per HARD value. The page stops
 * unless IHASRUNFLAG exists and the session ADMINFLAG is at least 5. It then cleans url.UID, loads
 * that user's row into query u and all goods sorted by HARD into query g, and walks g to write a
 * nested HTML table. The page variables LASTHARD and RC carry state through the loop: LASTHARD
 * holds the HARD of the column being filled, and RC numbers the row ids. Each good's count is read
 * from the column of u named g followed by the good's ID.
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
import lucee.runtime.exp.PageException;
import lucee.runtime.functions.decision.IsNumeric;
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.functions.other.WriteOutput;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.Abort;
import lucee.runtime.tag.Query;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.util.KeyConstants;
import lucee.runtime.util.NumberIterator;

public final class f_admin_user2_da_cfm$cf extends PageImpl {

    private final ImportDefintion[] imports = new ImportDefintion[0];
    /**
     * Interned names indexed by position: 0 ADMINFLAG, 1 UID, 2 DS, 3 LASTHARD, 4 RC, 5 HARD. call
     * relies on this order, and initKeys fills the array in the constructor.
     */
    private Collection.Key[] keys;
    private CIPage[] subs;

    /**
     * initKeys runs first so keys is set before any call; the page defines no functions, hence the
     * empty udfs array.
     */
    public f_admin_user2_da_cfm$cf(PageSource ps) {
        this.initKeys();
        this.udfs = new UDFProperties[0];
        this.setPageSource(ps);
    }

    public final long getVersion() {
        return -3667992527742311643L;
    }

    public final ImportDefintion[] getImportDefintions() {
        return new ImportDefintion[0];
    }

    public final long getSourceLastModified() {
        return 1584228654857L;
    }

    public final long getSourceLength() {
        return 1766L;
    }

    public final long getCompileTime() {
        return 1586794308860L;
    }

    public final int getHash() {
        return 1249396645;
    }

    public final Object call(final PageContext argPc) throws Throwable {
        PageContext pc = argPc;
        // stop unless the page was reached with IHASRUNFLAG set
        if (Operator.compare(ParameterExists.call(pc, "IHASRUNFLAG"), "NO") == 0) {
            pc.outputStart();
            try {
                pc.write("Direct access violation");
            } finally {
                pc.outputEnd();
            }
            // The abort tag is taken from the page context's pool. When doEndTag reports
            // SKIP_PAGE, the thrown page-scope Abort stops the page, and the finally block returns
            // the tag to the pool in either case.
            Abort abort = (Abort) ((PageContextImpl) pc).use("lucee.runtime.tag.Abort", "cfabort", 0, "/var/www/html/ucc/prilenex/f_admin_user2_da.cfm:1");
            try {
                abort.doStartTag();
                if (abort.doEndTag() == Tag.SKIP_PAGE) {
                    throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                }
            } finally {
                ((PageContextImpl) pc).reuse(abort);
            }
        }
        // abort unless the session ADMINFLAG is at least 5
        if (Operator.compare(pc.sessionScope().get(this.keys[0]), 5.0) < 0) {
            // Unlike the first check, nothing is written before this abort, so a low ADMINFLAG
            // yields no message.
            Abort abort = (Abort) ((PageContextImpl) pc).use("lucee.runtime.tag.Abort", "cfabort", 0, "/var/www/html/ucc/prilenex/f_admin_user2_da.cfm:1");
            try {
                abort.doStartTag();
                if (abort.doEndTag() == Tag.SKIP_PAGE) {
                    throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                }
            } finally {
                ((PageContextImpl) pc).reuse(abort);
            }
        }
        pc.write("\r\n");
        // url.UID falls back to 0 unless it is numeric and holds no space
        if (!(Operator.compare(IsNumeric.call(pc, pc.urlScope().get(this.keys[1])), "NO") != 0
                && !Operator.ct(pc.urlScope().get(this.keys[1]), " "))) {
            // For example "42" is kept, while "abc", an empty value or any value holding a space
            // becomes 0, so the query below always gets either a numeric value or 0.
            pc.urlScope().set(this.keys[1], ConstantsDouble._0);
        }
        pc.write("\r\n");
        pc.outputStart();
        try {
            // The body text becomes the SQL; doEndTag runs it against the datasource named by the
            // variable DS and stores the rows as query u.
            Query query = (Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/prilenex/f_admin_user2_da.cfm:3");
            try {
                query.hasBody(true);
                query.setDatasource(pc.us().get(this.keys[2]));
                query.setName("u");
                int startState = query.doStartTag();
                if (startState != Tag.SKIP_BODY) {
                    pc.initBody(query, startState);
                    try {
                        do {
                            pc.write("select * from user_good where id=");
                            // UID reaches the SQL only after the check above has left it numeric
                            // or 0.
                            pc.writePSQ(Caster.toString(pc.urlScope().get(this.keys[1])));
                        } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                    } catch (Throwable t) {
                        // Errors in the body go to the tag's doCatch. The body buffer set up by
                        // initBody is popped only when the start state was not EVAL_BODY_INCLUDE,
                        // because only then was one pushed.
                        query.doCatch(t);
                    } finally {
                        if (startState != Tag.EVAL_BODY_INCLUDE) pc.popBody();
                        query.doFinally();
                    }
                }
                if (query.doEndTag() == Tag.SKIP_PAGE) {
                    throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                }
            } finally {
                ((PageContextImpl) pc).reuse(query);
            }
        } finally {
            pc.outputEnd();
        }
        pc.write("\r\n");
        pc.outputStart();
        try {
            Query query = (Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/prilenex/f_admin_user2_da.cfm:4");
            try {
                query.hasBody(true);
                query.setDatasource(pc.us().get(this.keys[2]));
                // Query g holds every good sorted by HARD ascending, so goods with the same HARD
                // come together and each column below is opened once.
                query.setName("g");
                int startState = query.doStartTag();
                if (startState != Tag.SKIP_BODY) {
                    pc.initBody(query, startState);
                    try {
                        do {
                            pc.write("select * from good order by hard asc");
                        } while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                    } catch (Throwable t) {
                        query.doCatch(t);
                    } finally {
                        if (startState != Tag.EVAL_BODY_INCLUDE) pc.popBody();
                        query.doFinally();
                    }
                }
                if (query.doEndTag() == Tag.SKIP_PAGE) {
                    throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                }
            } finally {
                ((PageContextImpl) pc).reuse(query);
            }
        } finally {
            pc.outputEnd();
        }
        pc.write("\r\n\r\n");
        // LASTHARD starts at 0, which marks that no column is open yet, so the first listed good
        // with a non-zero HARD opens the first column.
        pc.us().set(this.keys[3], ConstantsDouble._0);
        pc.write("\r\n");
        // RC is set to 0 and then raised to 1, so the outer row gets the id n_201. Each listed
        // good later gets the next number: n_202, n_203 and so on.
        pc.us().set(this.keys[4], ConstantsDouble._0);
        pc.write("\r\n");
        pc.us().set(this.keys[4], Operator.plusRef(pc.us().get(this.keys[4]), ConstantsDouble._1));
        pc.write("\r\n");
        pc.outputStart();
        try {
            pc.write("\r\n<table><tr valign=top align=center id=\"n_20");
            pc.write(Caster.toString(pc.us().get(this.keys[4])));
            pc.write("\" onmouseover=\"NLcso('n_20");
            pc.write(Caster.toString(pc.us().get(this.keys[4])));
            pc.write("');\" onmouseout=\"NLcso2('n_20");
            pc.write(Caster.toString(pc.us().get(this.keys[4])));
            pc.write("');\">\r\n");
            // g is fetched by name, and its cursor position for this request id is saved so the
            // finally block can restore it after the loop.
            lucee.runtime.type.Query query = pc.getQuery("g");
            int id = pc.getId();
            int currentrow = query.getCurrentrow(id);
            boolean notEmpty = query.getRecordcount() > 0;
            // With no goods the loop is skipped, but the closing tags at the end are still
            // written.
            if (notEmpty) {
                NumberIterator it = NumberIterator.load(1, query.getRecordcount());
                // addQuery makes the current row's columns, such as ID, NAME and HARD, readable
                // through pc.us() inside the loop; removeQuery in the finally block undoes this.
                pc.us().addQuery(query);
                int row = 0;
                try {
                    // The iterator counts rows from 1 to the record count. query.go moves g to
                    // each row for this request, and the loop ends early if go fails.
                    while (it.isValid(row + 1) && query.go(it.current(), id)) {
                        row = it.current();
                        pc.write("\r\n");
                        // only goods with an id above 6 are listed
                        if (Operator.compare(pc.get(pc.us().getCollection(KeyConstants._G), KeyConstants._ID), 6.0) > 0) {
                            pc.write("\r\n");
                            // a new HARD value opens a new column with its heading
                            if (Operator.compare(pc.us().get(this.keys[3]), pc.us().get(this.keys[5])) != 0) {
                                pc.write("\r\n\t");
                                // A previous column exists only when LASTHARD is non-zero, so its
                                // nested tables are closed before the next column opens.
                                if (Operator.compare(pc.us().get(this.keys[3]), 0.0) != 0) {
                                    pc.write("\r\n\t</table></td></tr></table></td>&nbsp;<Td>\r\n\t");
                                }
                                pc.write("\r\n\t</td><td><font color=yellow>\r\n\t");
                                // LASTHARD is updated before the label is written, so later goods
                                // with the same HARD skip this block.
                                pc.us().set(this.keys[3], pc.us().get(this.keys[5]));
                                pc.write("\r\n\t");
                                if (1 != 0) {
                                    // HARD values 1 to 5 each get a label; any other value leaves
                                    // the heading blank.
                                    if (Operator.compare(pc.us().get(this.keys[5]), 1.0) == 0) {
                                        WriteOutput.call(pc, "Common");
                                    }
                                    if (Operator.compare(pc.us().get(this.keys[5]), 2.0) == 0) {
                                        WriteOutput.call(pc, "UnCommon");
                                    }
                                    if (Operator.compare(pc.us().get(this.keys[5]), 3.0) == 0) {
                                        WriteOutput.call(pc, "Rare");
                                    }
                                    if (Operator.compare(pc.us().get(this.keys[5]), 4.0) == 0) {
                                        WriteOutput.call(pc, "Unique");
                                    }
                                    if (Operator.compare(pc.us().get(this.keys[5]), 5.0) == 0) {
                                        WriteOutput.call(pc, "Special");
                                    }
                                }
                                pc.write("\r\n\t</font>\r\n\t<table cellspacing=0 cellpadding=0 border=0 class=table_back width=110><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100%>\r\n");
                            }
                            pc.write("\r\n");
                            // RC rises once per listed good, which keeps the ids unique within the
                            // page; for example, the third listed good gets n_204.
                            pc.us().set(this.keys[4], Operator.plusRef(pc.us().get(this.keys[4]), ConstantsDouble._1));
                            pc.write("\r\n<tr class=table_row1 id=\"n_20");
                            pc.write(Caster.toString(pc.us().get(this.keys[4])));
                            pc.write("\" onmouseover=\"NLcso('n_20");
                            pc.write(Caster.toString(pc.us().get(this.keys[4])));
                            pc.write("');\" onmouseout=\"NLcso2('n_20");
                            pc.write(Caster.toString(pc.us().get(this.keys[4])));
                            pc.write("');\"><td class=smallfont nowrap>&nbsp;");
                            // the user's count of this good is the column u.g<id>
                            if (Operator.compare(Evaluate.call(pc, new Object[]{"u.g".concat(Caster.toString(pc.us().get(KeyConstants._ID)))}), 0.0) == 0) {
                                pc.write("<font color=gray>");
                            } else if (Operator.compare(Evaluate.call(pc, new Object[]{"u.g".concat(Caster.toString(pc.us().get(KeyConstants._ID)))}), 200.0) > 0) {
                                pc.write("<font color=#00d500>");
                            }
                            // NAME is the current row's name column from g.
                            pc.write(Caster.toString(pc.us().get(KeyConstants._NAME)));
                            pc.write("&nbsp;</td><td class=smallfont align=right>&nbsp;");
                            // The same color rule is applied again, this time to the count cell.
                            if (Operator.compare(Evaluate.call(pc, new Object[]{"u.g".concat(Caster.toString(pc.us().get(KeyConstants._ID)))}), 0.0) == 0) {
                                pc.write("<font color=gray>");
                            } else if (Operator.compare(Evaluate.call(pc, new Object[]{"u.g".concat(Caster.toString(pc.us().get(KeyConstants._ID)))}), 200.0) > 0) {
                                pc.write("<font color=#00d500>");
                            }
                            // The count is evaluated once more, this time for output.
                            pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"u.g".concat(Caster.toString(pc.us().get(KeyConstants._ID)))})));
                            pc.write("&nbsp;</td></tr>\r\n");
                        }
                        pc.write("\r\n");
                    }
                } finally {
                    // Restoring the saved row, removing g from lookups and releasing the iterator
                    // happen even when the loop throws.
                    query.go(currentrow, id);
                    pc.us().removeQuery();
                    NumberIterator.release(it);
                }
            }
            // Closes the last column's nested tables and the outer table.
            pc.write("\r\n</table></td></tr></table>\r\n\r\n</tr></table>\r\n");
        } finally {
            pc.outputEnd();
        }
        return null;
    }

    /**
     * The page declares no functions or threads, so these hooks return null, do nothing or hand
     * back the given default.
     */
    public final Object udfCall(PageContext pc, UDF udf, int functionIndex) throws Throwable {
        return null;
    }

    public final void threadCall(PageContext pc, int threadIndex) throws Throwable {
    }

    public final Object udfDefaultValue(PageContext pc, int udfIndex, int argumentIndex, Object defaultValue) {
        return defaultValue;
    }

    private final void initKeys() {
        this.keys = new Collection.Key[]{
            KeyImpl.intern("ADMINFLAG")
            ,KeyImpl.intern("UID")
            ,KeyImpl.intern("DS")
            ,KeyImpl.intern("LASTHARD")
            ,KeyImpl.intern("RC")
            ,KeyImpl.intern("HARD")
        };
    }
}
