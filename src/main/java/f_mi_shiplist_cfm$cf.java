/*
 * Renders a table of ship types, amounts and power for the place named by url.CI, and caches both
 * the data and the HTML in the session. The page does nothing unless url.CI exists. On the first
 * request for a given CI it runs query "s" against a table whose name is built from session
 * values. It then stores the ship ids in session.ship<CI> and each ship's type, amount and power
 * in session.ship<CI>_<id>_type/_amount/_power. Rendering then reads only those session variables,
 * captures the HTML into session.shiplist<CI> and writes it out. Later requests with the same CI
 * skip both the query and the HTML build.
 */
import javax.servlet.jsp.tagext.IterationTag;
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
import lucee.runtime.functions.decision.IsDefined;
import lucee.runtime.functions.decision.IsNumeric;
import lucee.runtime.functions.displayFormatting.FormatBaseN;
import lucee.runtime.functions.displayFormatting.NumberFormat;
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.functions.list.ArrayToList;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.functions.string.Len;
import lucee.runtime.functions.string.Right;
import lucee.runtime.functions.string.UCase;
import lucee.runtime.functions.struct.StructInsert;
import lucee.runtime.functions.struct.StructNew;
import lucee.runtime.functions.struct.StructSort;
import lucee.runtime.interpreter.VariableInterpreter;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.Query;
import lucee.runtime.tag.SaveContent;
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
 * The page is driven entirely through call(PageContext). The constructor prepares the interned
 * keys first, because call indexes keys[] by position.
 */
public final class f_mi_shiplist_cfm$cf extends PageImpl {

    /**
     * Empty and only set in the constructor; getImportDefintions builds its own empty array
     * instead of returning this one.
     */
    private final ImportDefintion[] imports;
    /**
     * Filled once by initKeys. The order is fixed, and call addresses each entry by index, such as
     * keys[0] for CI and keys[8] for XW.
     */
    private Collection.Key[] keys;
    private CIPage[] subs;

    /**
     * Sets up keys before anything else, declares no UDFs, and binds the page to its PageSource.
     */
    public f_mi_shiplist_cfm$cf(PageSource ps) {
		imports=new ImportDefintion[]{
			};
        // Must run before call, since every scope lookup in call reads keys[n].
        this.initKeys();

        // An empty UDF table matches udfCall, which returns null for any index.
        udfs = new UDFProperties[]{};
        setPageSource(ps);
    }

    /**
     * Fixed value; nothing in the page computes it.
     */
    @Override
    public long getVersion() {
        return -3667992527742311643L;
    }

    @Override
    public ImportDefintion[] getImportDefintions() {
        return new ImportDefintion[]{};
    }

    /**
     * The source metadata getters below each return a constant and read no state.
     */
    @Override
    public long getSourceLastModified() {
        return 1584228933511L;
    }

    @Override
    public long getSourceLength() {
        return 3665L;
    }

    @Override
    public long getCompileTime() {
        return 1586460560877L;
    }

    @Override
    public int getHash() {
        return -521322343;
    }

    /**
     * Returns null on every path; all results are written to the response or stored in session
     * variables. The locals below are shared across the two halves: row is first a query row
     * counter and later the number of list entries, and idRef and shipIds serve only the rendering
     * loop.
     */
    @Override
    public Object call(PageContext pageContext) throws Throwable {
        int row;
        VariableReference idRef;
        Array shipIds;
            // Without a url.CI parameter the whole body is skipped and nothing is written.
            if(ParameterExists.call(pageContext,"url.CI")) {
                pageContext.write("\r\n\r\n\r\n\r\n");
                // The load step runs only when session.ship<CI> is not yet defined. IsDefined
                // yields a boolean, and comparing it with "NO" is true only when it is false.
                // Because every branch below defines session.ship<CI>, even as an empty string,
                // the query runs at most once per session per CI.
                if((Operator.compare(IsDefined.call(pageContext,new StringBuilder("session.ship").append(Caster.toString(pageContext.urlScope().get(keys[0]))).toString()),"NO")==0)) {
                    pageContext.write("\r\n\t");
                    // Only when application.SERVER_TYPE is "uc" is CI checked and reset; on other
                    // server types CI is used as given.
                    if((Operator.compare(pageContext.applicationScope().get(keys[1]),"uc")==0)) {
                        pageContext.write("\r\n\t\t");
                        // on uc servers a non-numeric CI falls back to 0
                        if((Operator.compare(IsNumeric.call(pageContext,pageContext.urlScope().get(keys[0])),"NO")==0) || Operator.ct(pageContext.urlScope().get(keys[0])," ")) {
                            // Operator.ct is a substring test, so a value such as "3 4" is reset
                            // too, even though it is not numeric anyway. From here on, every key
                            // name built from url.CI uses 0, and the CI = 0 branch below is taken.
                            pageContext.urlScope().set(keys[0],ConstantsDouble._0);
                        }
                        pageContext.write("\r\n\t");
                    }
                    pageContext.write("\r\n\t");
                    // CI equal to 0 selects the ship_usero table; every other CI selects the
                    // per-user table in the else branch. Both branches name the result "s", so the
                    // code after them reads one query regardless of branch.
                    if((Operator.compare(pageContext.urlScope().get(keys[0]),0D)==0)) {
                        pageContext.write("\r\n\t\t");
                        pageContext.outputStart();
                            try {
                                // The tag instance comes from a pool. The matching reuse in the
                                // finally block returns it even when the query throws or aborts.
                                Query query=(Query)((PageContextImpl)pageContext).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/f_mi_shiplist.cfm:10");
                                    try {
                                        query.hasBody(true);
                                        // The datasource name is read from DS through the unscoped
                                        // lookup, not from a fixed scope.
                                        query.setDatasource(pageContext.us().get(keys[2]));
                                        query.setName("s");
                                        int doStartTag=query.doStartTag();
                                        // Standard tag lifecycle. The body runs to write the SQL
                                        // text, then repeats while doAfterBody asks for it. Errors
                                        // go to doCatch, and the body buffer is popped unless the
                                        // tag included its body directly.
                                        if(doStartTag!=Tag.SKIP_BODY) {
                                            pageContext.initBody(query,doStartTag);
                                            try {
                                                do {
                                                    pageContext.write("select id, type, amount, power from ship_usero");
                                                    // The table name is the literal prefix followed by
                                                    // session.SERVER, for example "ship_usero" + "a"
                                                    // gives ship_useroa.
                                                    pageContext.writePSQ(Caster.toString(pageContext.sessionScope().get(keys[3])));
                                                    pageContext.write(" where userid=");
                                                    pageContext.writePSQ(Caster.toString(pageContext.sessionScope().get(keys[4])));
                                                }
                                                while(query.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
                                            }
                                            catch(Throwable t) {
                                                query.doCatch(t);
                                            }
                                            finally {
                                                if(doStartTag!=Tag.EVAL_BODY_INCLUDE) pageContext.popBody();
                                                query.doFinally();
                                            }
                                        }
                                        // SKIP_PAGE from the tag ends this page by throwing Abort,
                                        // so nothing after it runs.
                                        if(query.doEndTag()==Tag.SKIP_PAGE) throw Abort.newInstance(Abort.SCOPE_PAGE);
                                    }
                                finally {
                                        ((PageContextImpl)pageContext).reuse(query);
                                    }
                            }
                        finally {
                                pageContext.outputEnd();
                            }
                        pageContext.write("\r\n\t");
                    }
                    else {
                        pageContext.write("\r\n\t\t");
                        pageContext.outputStart();
                            try {
                                // Same pooled-tag pattern as the CI = 0 query; only the SQL text
                                // differs.
                                Query query=(Query)((PageContextImpl)pageContext).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/f_mi_shiplist.cfm:12");
                                    try {
                                        query.hasBody(true);
                                        query.setDatasource(pageContext.us().get(keys[2]));
                                        query.setName("s");
                                        int doStartTag=query.doStartTag();
                                        if(doStartTag!=Tag.SKIP_BODY) {
                                            pageContext.initBody(query,doStartTag);
                                            try {
                                                do {
                                                    pageContext.write("select id, type, amount, power from ship_user");
                                                    // The table name gets the last character of USERID,
                                                    // then SERVER. For USERID 1234 and SERVER "a" the
                                                    // table is ship_user4a.
                                                    pageContext.writePSQ(Right.call(pageContext,Caster.toString(pageContext.sessionScope().get(keys[4])),1D));
                                                    pageContext.writePSQ(Caster.toString(pageContext.sessionScope().get(keys[3])));
                                                    pageContext.write(" where userid=");
                                                    pageContext.writePSQ(Caster.toString(pageContext.sessionScope().get(keys[4])));
                                                    // On "uc" servers the rows are also filtered to col
                                                    // = CI; elsewhere every ship of the user is returned
                                                    // whatever CI is.
                                                    if((Operator.compare(pageContext.applicationScope().get(keys[1]),"uc")==0)) {
                                                        pageContext.write(" and col=");
                                                        pageContext.writePSQ(Caster.toString(pageContext.urlScope().get(keys[0])));
                                                    }
                                                }
                                                while(query.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
                                            }
                                            catch(Throwable t) {
                                                query.doCatch(t);
                                            }
                                            finally {
                                                if(doStartTag!=Tag.EVAL_BODY_INCLUDE) pageContext.popBody();
                                                query.doFinally();
                                            }
                                        }
                                        if(query.doEndTag()==Tag.SKIP_PAGE) throw Abort.newInstance(Abort.SCOPE_PAGE);
                                    }
                                finally {
                                        ((PageContextImpl)pageContext).reuse(query);
                                    }
                            }
                        finally {
                                pageContext.outputEnd();
                            }
                        pageContext.write("\r\n\t");
                    }
                    pageContext.write("\r\n\t");
                    // With no rows, session.ship<CI> becomes an empty string. It still counts as
                    // defined, so the list below renders the empty-message row and later requests
                    // do not query again.
                    if((Operator.compare(VariableUtilImpl.recordcount(pageContext,pageContext.us().getCollection(KeyConstants._S)),0D)==0)) {
                        pageContext.write("\r\n\t\t");
                        pageContext.setVariable(new StringBuilder("session.ship").append(Caster.toString(pageContext.urlScope().get(keys[0]))).toString(),"");
                        pageContext.write("\r\n\t");
                    }
                    else {
                        pageContext.write("\r\n\t\t");
                        // With exactly one row, the single id is stored directly. Reading columns
                        // from "s" without a loop uses the query's current row, the first one.
                        if((Operator.compare(VariableUtilImpl.recordcount(pageContext,pageContext.us().getCollection(KeyConstants._S)),1D)==0)) {
                            pageContext.write("\r\n\t\t\t");
                            if(1!=0) {
                                pageContext.setVariable(new StringBuilder("session.ship").append(Caster.toString(pageContext.urlScope().get(keys[0]))).toString(),pageContext.get(pageContext.us().getCollection(KeyConstants._S),KeyConstants._ID));
                                // Detail keys follow session.ship<CI>_<id>_<field>. For CI 5 and
                                // id 42 this gives session.ship5_42_type, and the amount and power
                                // keys differ only in their suffix.
                                pageContext.setVariable(new StringBuilder("session.ship").append(Caster.toString(pageContext.urlScope().get(keys[0]))).append("_").append(Caster.toString(pageContext.get(pageContext.us().getCollection(KeyConstants._S),KeyConstants._ID))).append("_type").toString(),pageContext.get(pageContext.us().getCollection(KeyConstants._S),KeyConstants._TYPE));
                                pageContext.setVariable(new StringBuilder("session.ship").append(Caster.toString(pageContext.urlScope().get(keys[0]))).append("_").append(Caster.toString(pageContext.get(pageContext.us().getCollection(KeyConstants._S),KeyConstants._ID))).append("_amount").toString(),pageContext.get(pageContext.us().getCollection(KeyConstants._S),keys[5]));
                                pageContext.setVariable(new StringBuilder("session.ship").append(Caster.toString(pageContext.urlScope().get(keys[0]))).append("_").append(Caster.toString(pageContext.get(pageContext.us().getCollection(KeyConstants._S),KeyConstants._ID))).append("_power").toString(),pageContext.get(pageContext.us().getCollection(KeyConstants._S),keys[6]));
                            }
                            pageContext.write("\r\n\t\t");
                        }
                        else {
                            pageContext.write("\r\n\t\t\t");
                            // TEMPSTRUCT maps each ship id to its power and lives in the unscoped
                            // variables for this request. For example, rows (7, power 50) and (9,
                            // power 80) give {7:50, 9:80}.
                            pageContext.us().set(keys[7],StructNew.call(pageContext));
                            pageContext.write("\r\n\t\t\t");
                            // Saves the query's current row for this page context so the finally
                            // block can put it back after the loop moves through the rows.
                            lucee.runtime.type.Query query=pageContext.getQuery("s");
                            int pcId=pageContext.getId();
                            int savedRow=query.getCurrentrow(pcId);
                            // An empty query skips the loop entirely, leaving TEMPSTRUCT empty.
                            // The sort then yields an empty list. In practice this path is reached
                            // only when the count is above 1.
                            if(query.getRecordcount()<=0?false:true) {
                                int from=1;
                                int recordCount=query.getRecordcount();
                                NumberIterator iterator=NumberIterator.load(from,recordCount);
                                // Pushing the query makes unscoped ID, TYPE, AMOUNT and POWER
                                // resolve to the current row's columns inside the loop.
                                pageContext.us().addQuery(query);
                                row=from-1;
                                try {
                                    // Walks rows 1 through recordCount. query.go moves the row
                                    // pointer for this page context, and the loop stops if it
                                    // fails.
                                    while(iterator.isValid(row+1) && query.go(iterator.current(),pcId)){
                                        row=iterator.current();
                                        pageContext.write("\r\n\t\t\t\t");
                                        if(1!=0) {
                                            // Unlike the one-row branch, session.ship<CI> is not
                                            // written here; the id list is stored only after the
                                            // loop, once all rows are sorted by power.
                                            StructInsert.call(pageContext,Caster.toStruct(pageContext.us().get(keys[7])),Caster.toString(pageContext.us().get(KeyConstants._ID)),pageContext.us().get(keys[6]));
                                            pageContext.setVariable(new StringBuilder("session.ship").append(Caster.toString(pageContext.urlScope().get(keys[0]))).append("_").append(Caster.toString(pageContext.us().get(KeyConstants._ID))).append("_type").toString(),pageContext.us().get(KeyConstants._TYPE));
                                            pageContext.setVariable(new StringBuilder("session.ship").append(Caster.toString(pageContext.urlScope().get(keys[0]))).append("_").append(Caster.toString(pageContext.us().get(KeyConstants._ID))).append("_amount").toString(),pageContext.us().get(keys[5]));
                                            pageContext.setVariable(new StringBuilder("session.ship").append(Caster.toString(pageContext.urlScope().get(keys[0]))).append("_").append(Caster.toString(pageContext.us().get(KeyConstants._ID))).append("_power").toString(),pageContext.us().get(keys[6]));
                                        }
                                        pageContext.write("\r\n\t\t\t");
                                    }
                                }
                                finally {
                                        // Restores the row pointer, pops the query from the
                                        // unscoped lookup and returns the iterator. This runs even
                                        // if a row throws, so later unscoped lookups no longer see
                                        // query columns.
                                        query.go(savedRow,pcId);
                                        pageContext.us().removeQuery();
                                        NumberIterator.release(iterator);
                                    }
                                }
                            pageContext.write("\r\n\t\t\t");
                            // ship ids ordered by power, strongest first
                            pageContext.setVariable(new StringBuilder("session.ship").append(Caster.toString(pageContext.urlScope().get(keys[0]))).toString(),ArrayToList.call(pageContext,StructSort.call(pageContext,Caster.toStruct(pageContext.us().get(keys[7])),"numeric","desc")));
                            pageContext.write("\r\n\t\t");
                        }
                        pageContext.write("\r\n\t");
                    }
                    pageContext.write("\r\n");
                }
                pageContext.write("\r\n\r\n\r\n\r\n");
                // Rendering needs session.ship<CI>. It is always set on the load path, and when it
                // was already defined the load was skipped, so this holds whenever url.CI exists.
                if(IsDefined.call(pageContext,new StringBuilder("session.ship").append(Caster.toString(pageContext.urlScope().get(keys[0]))).toString())) {
                    pageContext.write("\r\n");
                    // reuse the list already rendered into the session
                    if(IsDefined.call(pageContext,new StringBuilder("session.shiplist").append(Caster.toString(pageContext.urlScope().get(keys[0]))).toString())) {
                        pageContext.write("\r\n\t");
                        pageContext.outputStart();
                            try {
                                // Writes the HTML captured on an earlier request unchanged; the
                                // ship session variables are not read again on this path.
                                pageContext.write(Caster.toString(VariableInterpreter.getVariable(pageContext,new StringBuilder("session.shiplist").append(Caster.toString(pageContext.urlScope().get(keys[0]))).toString())));
                            }
                        finally {
                                pageContext.outputEnd();
                            }
                        pageContext.write("\r\n");
                    }
                    else {
                        pageContext.write("\r\n");
                        // Everything written inside this tag's body goes into session.shiplist<CI>
                        // instead of the response. That is why the same variable is written out
                        // explicitly after the tag ends.
                        SaveContent savecontent=(SaveContent)((PageContextImpl)pageContext).use("lucee.runtime.tag.SaveContent","cfsavecontent",0,"/var/www/html/ucc/f_mi_shiplist.cfm:45");
                            try {
                                savecontent.setVariable(new StringBuilder("session.shiplist").append(Caster.toString(pageContext.urlScope().get(keys[0]))).toString());
                                int doStartTag=savecontent.doStartTag();
                                if(doStartTag!=Tag.SKIP_BODY) {
                                    pageContext.initBody(savecontent,doStartTag);
                                    try {
                                        do {
                                            pageContext.outputStart();
                                                try {
                                                    pageContext.write("\r\n<font class=ft>");
                                                    // The label is looked up by building the variable
                                                    // name at run time: application.langc1689_ followed
                                                    // by the value of XW. Each Evaluate call below
                                                    // builds its name the same way with a different
                                                    // number.
                                                    pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[]{new StringBuilder("application.langc1689_").append(Caster.toString(pageContext.us().get(keys[8]))).toString()})));
                                                    pageContext.write(" ");
                                                    // CI 0 shows application.EN_OUTPOST_NAME. Otherwise
                                                    // the name shown depends on session.col_<CI>_type;
                                                    // if neither applies, only the label and a space
                                                    // come before the closing font tag.
                                                    if((Operator.compare(pageContext.urlScope().get(keys[0]),0D)==0)) {
                                                        pageContext.write(Caster.toString(pageContext.applicationScope().get(keys[9])));
                                                    }
                                                    else if(IsDefined.call(pageContext,new StringBuilder("application.en_pop_planettype_").append(Caster.toString(VariableInterpreter.getVariable(pageContext,new StringBuilder("session.col_").append(Caster.toString(pageContext.urlScope().get(keys[0]))).append("_type").toString()))).append("_name").toString())) {
                                                        // The planet type's name comes from
                                                        // application.en_pop_planettype_<type>_name, using
                                                        // the type stored in session.col_<CI>_type.
                                                        pageContext.write(Caster.toString(VariableInterpreter.getVariable(pageContext,new StringBuilder("application.en_pop_planettype_").append(Caster.toString(VariableInterpreter.getVariable(pageContext,new StringBuilder("session.col_").append(Caster.toString(pageContext.urlScope().get(keys[0]))).append("_type").toString()))).append("_name").toString())));
                                                        pageContext.write(" ");
                                                        // CI is written in base 36, upper-cased, keeping the
                                                        // last two characters. For CI 1000 the base-36 form
                                                        // is "rs", which gives "RS".
                                                        pageContext.write(Right.call(pageContext,UCase.call(pageContext,FormatBaseN.call(pageContext,Caster.toDoubleValue(pageContext.urlScope().get(keys[0])),36D)),2D));
                                                        pageContext.write(" ");
                                                        pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[]{new StringBuilder("application.langc1690_").append(Caster.toString(pageContext.us().get(keys[8]))).toString()})));
                                                    }
                                                    pageContext.write("</font><br><img src=");
                                                    // IDIR is used as a path prefix for the spacer
                                                    // image.
                                                    pageContext.write(Caster.toString(pageContext.us().get(keys[10])));
                                                    pageContext.write("sp_.gif height=5><Br>\r\n<table cellspacing=0 cellpadding=0 border=0 width=300><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb>\r\n<tr class=tb0 align=center><td align=center>");
                                                    pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[]{new StringBuilder("application.langc1691_").append(Caster.toString(pageContext.us().get(keys[8]))).toString()})));
                                                    pageContext.write("</td><td>");
                                                    pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[]{new StringBuilder("application.langc1692_").append(Caster.toString(pageContext.us().get(keys[8]))).toString()})));
                                                    pageContext.write("</td><td>");
                                                    pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[]{new StringBuilder("application.langc1693_").append(Caster.toString(pageContext.us().get(keys[8]))).toString()})));
                                                    pageContext.write("</td></tr>\r\n");
                                                    // An empty session.ship<CI>, the zero-row case,
                                                    // falls through to the single message row instead of
                                                    // the ship rows.
                                                    if((Operator.compare(Len.call(pageContext,VariableInterpreter.getVariable(pageContext,new StringBuilder("session.ship").append(Caster.toString(pageContext.urlScope().get(keys[0]))).toString())),0D)!=0)) {
                                                        pageContext.write("\r\n");
                                                        // Splits the stored id list on commas and drops
                                                        // empty items. For example ",9,,7" gives [9, 7], so
                                                        // stray commas add no blank rows.
                                                        shipIds=ListUtil.listToArrayRemoveEmpty(Caster.toString(VariableInterpreter.getVariable(pageContext,new StringBuilder("session.ship").append(Caster.toString(pageContext.urlScope().get(keys[0]))).toString())),",");
                                                        // row is reused here as the number of ids, not as a
                                                        // query row.
                                                        row=shipIds.size();
                                                        // Each id is assigned to the variable "id". The
                                                        // unscoped get of ID below then reads it back, so
                                                        // the session key names are built from the current
                                                        // list entry.
                                                        idRef=VariableInterpreter.getVariableReference(pageContext,"id");
                                                        for(int i=1;i<=row;i++) {
                                                            // Array access is 1-based, matching the loop bounds
                                                            // 1 through row.
                                                            idRef.set(pageContext,shipIds.getE(i));
                                                            pageContext.write("\r\n<tr class=tb1><td>&nbsp;");
                                                            // The display name is taken from
                                                            // application.en_s_getvalue_ship_<type>_name, where
                                                            // type comes from session.ship<CI>_<id>_type; the
                                                            // class name just after uses
                                                            // application.s_getvalue_ship_<type>_classname.
                                                            pageContext.write(Caster.toString(VariableInterpreter.getVariable(pageContext,new StringBuilder("application.en_s_getvalue_ship_").append(Caster.toString(VariableInterpreter.getVariable(pageContext,new StringBuilder("session.ship").append(Caster.toString(pageContext.urlScope().get(keys[0]))).append("_").append(Caster.toString(pageContext.us().get(KeyConstants._ID))).append("_type").toString()))).append("_name").toString())));
                                                            pageContext.write(" <font class=gray>(");
                                                            pageContext.write(Caster.toString(VariableInterpreter.getVariable(pageContext,new StringBuilder("application.s_getvalue_ship_").append(Caster.toString(VariableInterpreter.getVariable(pageContext,new StringBuilder("session.ship").append(Caster.toString(pageContext.urlScope().get(keys[0]))).append("_").append(Caster.toString(pageContext.us().get(KeyConstants._ID))).append("_type").toString()))).append("_classname").toString())));
                                                            pageContext.write(")</font>&nbsp;</td><Td>&nbsp;");
                                                            // Amount and power are formatted with the same
                                                            // NumberFormat mask and read from the session keys
                                                            // set during loading.
                                                            pageContext.write(NumberFormat.call(pageContext,VariableInterpreter.getVariable(pageContext,new StringBuilder("session.ship").append(Caster.toString(pageContext.urlScope().get(keys[0]))).append("_").append(Caster.toString(pageContext.us().get(KeyConstants._ID))).append("_amount").toString()),"_,_,_,_,_,_,_,_,_,_"));
                                                            pageContext.write("&nbsp;</td><Td>&nbsp;");
                                                            pageContext.write(NumberFormat.call(pageContext,VariableInterpreter.getVariable(pageContext,new StringBuilder("session.ship").append(Caster.toString(pageContext.urlScope().get(keys[0]))).append("_").append(Caster.toString(pageContext.us().get(KeyConstants._ID))).append("_power").toString()),"_,_,_,_,_,_,_,_,_,_"));
                                                            pageContext.write("&nbsp;</td></tr>\r\n");
                                                        }
                                                        pageContext.write("\r\n");
                                                    }
                                                    else {
                                                        pageContext.write("\r\n<tr class=tb1><td align=center colspan=99><br>");
                                                        // Shown in place of the ship rows when the id list
                                                        // is empty, with the text found through the same
                                                        // name-building scheme as the header labels.
                                                        pageContext.write(Caster.toString(Evaluate.call(pageContext,new Object[]{new StringBuilder("application.langc1694_").append(Caster.toString(pageContext.us().get(keys[8]))).toString()})));
                                                        pageContext.write("<br>&nbsp;</td></tr>\r\n");
                                                    }
                                                    pageContext.write("\r\n</table></td></tr></table>\r\n");
                                                }
                                            finally {
                                                    pageContext.outputEnd();
                                                }
                                        }
                                        while(savecontent.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
                                    }
                                    catch(Throwable t) {
                                        savecontent.doCatch(t);
                                    }
                                    finally {
                                        if(doStartTag!=Tag.EVAL_BODY_INCLUDE) pageContext.popBody();
                                        savecontent.doFinally();
                                    }
                                }
                                // As with the queries, SKIP_PAGE aborts the page. The pooled
                                // savecontent instance is still returned in the finally block that
                                // follows.
                                if(savecontent.doEndTag()==Tag.SKIP_PAGE) throw Abort.newInstance(Abort.SCOPE_PAGE);
                            }
                        finally {
                                ((PageContextImpl)pageContext).reuse(savecontent);
                            }
                        pageContext.write("\r\n\t");
                        pageContext.outputStart();
                            try {
                                // Outputs the HTML just captured. Later requests take the cached
                                // branch above and print the same variable without building it
                                // again.
                                pageContext.write(Caster.toString(VariableInterpreter.getVariable(pageContext,new StringBuilder("session.shiplist").append(Caster.toString(pageContext.urlScope().get(keys[0]))).toString())));
                            }
                        finally {
                                pageContext.outputEnd();
                            }
                        pageContext.write("\r\n");
                    }
                    pageContext.write("\r\n");
                }
                pageContext.write("\r\n\r\n");
            }
        return null;
    }

    /**
     * No UDFs are declared, so every index returns null.
     */
    final public Object udfCall(PageContext pc, UDF udf, int udfIndex) throws Throwable  {
        return null;
    }

    @Override
    final public Object udfDefaultValue(PageContext pageContext, int udfIndex, int argumentIndex, Object defaultValue) {
        return defaultValue;
    }

    /**
     * Declares no threads, so this does nothing.
     */
    @Override
    final public void threadCall(PageContext pageContext, int threadIndex) throws Throwable {
    }

    /**
     * Builds the key table that call indexes by position: 0 CI, 1 SERVER_TYPE, 2 DS, 3 SERVER, 4
     * USERID, 5 AMOUNT, 6 POWER, 7 TEMPSTRUCT, 8 XW, 9 EN_OUTPOST_NAME, 10 IDIR. Reordering this
     * array silently changes which variable every keys[n] reads.
     */
    private final void initKeys() {
        keys = new Collection.Key[]{KeyImpl.intern("CI"),KeyImpl.intern("SERVER_TYPE"),KeyImpl.intern("DS"),KeyImpl.intern("SERVER"),KeyImpl.intern("USERID"),KeyImpl.intern("AMOUNT"),KeyImpl.intern("POWER"),KeyImpl.intern("TEMPSTRUCT"),KeyImpl.intern("XW"),KeyImpl.intern("EN_OUTPOST_NAME"),KeyImpl.intern("IDIR")};
    }
}
