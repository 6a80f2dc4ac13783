/*
 * Renders a per-user address book of user ids and lets the visitor add or remove entries, writing
 * HTML through the PageContext as it goes. The call method runs top to bottom in one pass. First
 * it fills session.PM_ADD from the user table when the session lacks it. Then it handles either an
 * add request (form.NIC or url.ADD) or a delete request (url.DEL), saving the resulting comma list
 * of ids to both the session and the user table. Each outcome sets the page variable ERRORMSG,
 * which later gates the lookup query and is printed in a banner. The page ends with the add form,
 * a server dropdown and one row per stored entry.
 */
import javax.servlet.jsp.tagext.BodyTag;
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
import lucee.runtime.functions.dateTime.DateAdd;
import lucee.runtime.functions.dateTime.Now;
import lucee.runtime.functions.decision.IsNumeric;
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.functions.list.ListAppend;
import lucee.runtime.functions.list.ListDeleteAt;
import lucee.runtime.functions.list.ListFind;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.functions.query.ValueList;
import lucee.runtime.functions.string.Len;
import lucee.runtime.functions.string.Trim;
import lucee.runtime.interpreter.VariableInterpreter;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.Lock;
import lucee.runtime.tag.Query;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.ref.VariableReference;
import lucee.runtime.type.util.KeyConstants;
import lucee.runtime.util.NumberIterator;
import lucee.runtime.util.VariableUtilImpl;

/**
 * The call method holds all of the page's logic; udfCall, threadCall and udfDefaultValue do no
 * work because the udfs array built in the constructor is empty.
 */
public final class f_pm_add_cfm$cf extends PageImpl {

    /**
     * No import definitions are declared, so getImportDefintions hands back this empty array.
     */
    private final ImportDefintion[] imports = 
        new ImportDefintion[]{
        };

    /**
     * Interned key table filled by initKeys in the constructor; call indexes it by position, so
     * reordering the initializer changes which variable each keys[n] reads or writes.
     */
    private         Collection.Key[] keys=null;
    private         CIPage[] subs=null;
    /**
     * Metadata constants returned unchanged by getVersion, getCompileTime, getSourceLastModified,
     * getSourceLength and getHash; no page logic depends on their values.
     */
    public final static long _longJavaVersionUID=-3667992527742311643L;
    public final static long _longCompilationTime=1586522066153L;
    public final static  long _longSourceLastModified=1584228947180L;
    public final static  long _longSourceLength=6223L;
    public final static  int _intHash=-1090116465;



    /**
     * initKeys must run first because every lookup in call goes through keys; the page source is
     * attached after the empty udfs array is set.
     */
    public f_pm_add_cfm$cf( PageSource ps ) {
        initKeys();
        udfs = new UDFProperties[]{
        };
        super.setPageSource(ps);
    }

    public long getVersion() {   return _longJavaVersionUID;    }

    public ImportDefintion[] getImportDefintions() {    return imports;      }

    public long getSourceLastModified() {    return _longSourceLastModified;     }

    public long getSourceLength() {    return _longSourceLength;     }

    public long getCompileTime() { return _longCompilationTime; }

    public int getHash() {    return _intHash;     }

    /**
     * Returns null after writing the whole response; any PageException or Abort raised by a tag or
     * function propagates to the caller.
     */
    public java.lang.Object call(PageContext pc ) throws Throwable {
        // Each outputStart is paired with an outputEnd in a finally, so output state is restored
        // even when an Evaluate or query call throws.
        pc.outputStart();
            try {
                pc.write("<font class=ft>");
                // Every localized text on the page is fetched this way: Evaluate reads an
                // application variable named by a fixed prefix plus the page variable XW, e.g. XW
                // set to en reads application.langc2640_en.
                pc.write(Caster.toString(Evaluate.call(pc,
                                                       new Object[]{"application.langc2640_".concat(Caster.toString(pc.us().get(keys[0])))}
                )));
                pc.write("</font><br><br>");
            }
            finally {
                pc.outputEnd();
            }
            pc.write("\r\n\r\n");

            // When the url carries OCHAT, its value is copied into the client scope under the same
            // key.
            if(ParameterExists.call(pc ,"url.OCHAT")) {
                (pc.clientScope()).set(keys[1], (pc.urlScope().get(keys[1])));
            }
            pc.write("\r\n\r\n");

            // Load the stored address book into the session on first use
            if(Operator.compare(ParameterExists.call(pc ,"session.PM_ADD") ,"NO")==0) {
                // ParameterExists returns a boolean, and comparing it with the string NO gives
                // zero only when it is false, so this block runs only while session.PM_ADD is
                // undefined, typically once per session.
                pc.write("\r\n\t");
                pc.outputStart();
                try {
                    // Query tags are taken from the pool with use and handed back with reuse in
                    // the finally; each query on this page follows the same doStartTag, body,
                    // doAfterBody, doEndTag sequence.
                    Query query=(Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/f_pm_add.cfm:6");
                    try {
                        query.hasBody(true);
                        // The datasource comes from the page variable DS, which every query on
                        // this page uses.
                        query.setDatasource(pc.us().get(keys[2]));
                        // The result becomes the page variable user, read right after the query to
                        // seed session.PM_ADD.
                        query.setName("user");
                        int __rtn=query.doStartTag();

                        if(__rtn!=Tag.SKIP_BODY){
                            pc.initBody(query,__rtn);
                            try {
                            do {
                                pc.write("select pm_add from `user` where id=");
                                // The body loop only assembles SQL text; writePSQ inserts
                                // session.USERID into it, so the session must already hold USERID.
                                pc.writePSQ(Caster.toString( (pc.sessionScope()).get(keys[3])));
                            }
                            while(query.doAfterBody()==BodyTag.EVAL_BODY_AGAIN);
                            }catch(Throwable t){
                                // doCatch gives the tag the first chance to handle a failure
                                // raised while building the body.
                                query.doCatch(t);
                            }finally{
                                if(__rtn!=BodyTag.EVAL_BODY_INCLUDE)
                                    pc.popBody();
                                query.doFinally();
                            }
                        }
                        
                        // A SKIP_PAGE result from doEndTag stops the rest of the page by throwing
                        // a page-scope Abort.
                        if(query.doEndTag()==Tag.SKIP_PAGE)
                            throw Abort.newInstance(Abort.SCOPE_PAGE);
                    }
                    finally {
                        ((PageContextImpl) pc).reuse(query);
                    }

                }
                finally {
                    pc.outputEnd();
                }
                // The next statement reads pm_add from the current (first) row of the user query
                // into session.PM_ADD; later steps treat it as a comma-separated list of user ids.
                pc.write("\r\n\t");
                (pc.sessionScope()).set(keys[4], pc.get(pc.us().getCollection(KeyConstants._USER), keys[4]));
                pc.write("\r\n");
            }
            pc.write("\r\n\r\n");

            // Add an entry, either by nick and server from the form or by id from the url
            if(ParameterExists.call(pc ,"form.NIC") || ParameterExists.call(pc ,"url.ADD")) {
                // Only one source is used per request: when form.NIC exists the url.ADD value is
                // ignored, even if both are present.
                pc.write("\r\n\t");
                if(ParameterExists.call(pc ,"form.NIC")) {
                    // The trimmed nick is written back into form.NIC, so the length check and the
                    // later SQL both see it without surrounding spaces.
                    pc.write("\r\n\t\t");
                    (pc.formScope()).set(keys[5], Trim.call(pc , Caster.toString((pc.formScope()).get(keys[5]))));
                    pc.write("\r\n\t\t");
                    // An empty nick sets one message, and a nick of one to three characters sets
                    // another; e.g. ' ab ' trims to 'ab', length 2, which picks the second branch.
                    // Longer nicks set nothing here.
                    if(Operator.compare((pc.formScope()).get(keys[5]),"")==0) {
                        pc.write("\r\n\t\t\t");
                        pc.us().set(keys[6], Evaluate.call(pc,
                                                           new Object[]{"application.langc1761_".concat(Caster.toString(pc.us().get(keys[0])))}));
                        pc.write("\r\n\t\t\t\r\n\t\t");
                    }
                    else if(Operator.compare(Len.call(pc , (pc.formScope()).get(keys[5])),3D)<=0) {
                        pc.write("\r\n\t\t\t");
                        pc.us().set(keys[6], Evaluate.call(pc,
                                                           new Object[]{"application.langc1762_".concat(Caster.toString(pc.us().get(keys[0])))}));
                        pc.write("\r\n\t\t\t\r\n\t\t");
                    }
                    pc.write("\r\n\t");
                } else {
                    // Without a form nick, url.ADD must be a non-empty numeric id, and ListFind
                    // must not already locate it in session.PM_ADD.
                    pc.write("\r\n\t\t");
                    // IsNumeric compared with NO matches a false result; either failing test sets
                    // the same not-found message that the lookup below uses for an empty result.
                    if(Operator.compare(IsNumeric.call(pc , (pc.urlScope()).get(keys[7])),"NO")==0 || Operator.compare((pc.urlScope()).get(keys[7]),"")==0) {
                        pc.write("\r\n\t\t");
                        pc.us().set(keys[6], Evaluate.call(pc,
                                                           new Object[]{"application.langd852_".concat(Caster.toString(pc.us().get(keys[0])))}));
                    }
                    else if(Operator.compare(ListFind.call(pc , Caster.toString((pc.sessionScope()).get(keys[4])), Caster.toString((pc.urlScope()).get(keys[7])), ","),0D)!=0) {
                        pc.write("\r\n\t\t\t");
                        pc.us().set(keys[6], Evaluate.call(pc,
                                                           new Object[]{"application.langd851_".concat(Caster.toString(pc.us().get(keys[0])))}));
                        pc.write("\r\n\t\t\t\r\n\t\t");
                    }
                    pc.write("\r\n\t");
                }
                pc.write("\r\n\t");

                // The lookup and update run only while ERRORMSG is still undefined, so any message
                // set by the checks above skips the rest of the add.
                if(Operator.compare(ParameterExists.call(pc ,"ERRORMSG") ,"NO")==0) {
                    pc.write("\r\n\t\t");
                    // A posted server value that is not numeric or that contains a space is
                    // replaced by 0 before it is put into the SQL text.
                    if(ParameterExists.call(pc ,"form.SERVER") && (Operator.compare(IsNumeric.call(pc , (pc.formScope()).get(keys[8])),"NO")==0 || Operator.ct((pc.formScope()).get(keys[8])," "))) {
                        (pc.formScope()).set(keys[8], ConstantsDouble._0);
                    }
                    pc.write("\r\n\t\t");
                    pc.outputStart();
                    try {
                        // Query c finds the target user by nick and server, or by id; its first
                        // row drives the outcome chain below.
                        Query query=(Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/f_pm_add.cfm:29");
                        try {
                            query.hasBody(true);
                            query.setDatasource(pc.us().get(keys[2]));
                            query.setName("c");
                            int __rtn=query.doStartTag();

                            if(__rtn!=Tag.SKIP_BODY){
                                pc.initBody(query,__rtn);
                                try {
                                do {
                                    // Reaching here with no form nick means url.ADD already passed
                                    // the numeric test above, so the id branch is the one taken.
                                    pc.write("select id,nic from `user` where ");
                                    if(ParameterExists.call(pc ,"form.NIC")) {
                                        pc.write("nic=\'");
                                        pc.writePSQ(Caster.toString((pc.formScope()).get(keys[5])));
                                        pc.write("\' and server=");
                                        pc.writePSQ(Caster.toString((pc.formScope()).get(keys[8])));
                                    }
                                    else if(IsNumeric.call(pc , (pc.urlScope()).get(keys[7]))) {
                                        pc.write("id=");
                                        pc.writePSQ(Caster.toString((pc.urlScope()).get(keys[7])));
                                    }
                                }
                                while(query.doAfterBody()==BodyTag.EVAL_BODY_AGAIN);
                                }catch(Throwable t){
                                    query.doCatch(t);
                                }finally{
                                    if(__rtn!=BodyTag.EVAL_BODY_INCLUDE)
                                        pc.popBody();
                                    query.doFinally();
                                }
                            }
                            
                            if(query.doEndTag()==Tag.SKIP_PAGE)
                                throw Abort.newInstance(Abort.SCOPE_PAGE);
                        }
                        finally {
                            ((PageContextImpl) pc).reuse(query);
                        }

                    }
                    finally {
                        pc.outputEnd();
                    }
                    pc.write("\r\n\t\t");

                    // Outcomes are checked in order: no matching user, list would grow too long,
                    // already present, the visitor's own id, and only then the add itself.
                    if(Operator.compare(VariableUtilImpl.recordcount(pc,pc.us().getCollection(KeyConstants._C)),0D)==0) {
                        pc.write("\r\n\t\t\t");
                        pc.us().set(keys[6], Evaluate.call(pc,
                                                           new Object[]{"application.langd852_".concat(Caster.toString(pc.us().get(keys[0])))}));
                        pc.write("\r\n\t\t\t\r\n\t\t");
                    }
                    else if(Operator.compare(Len.call(pc , Caster.toString( (pc.sessionScope()).get(keys[4]))+","+Caster.toString( pc.get(pc.us().getCollection(KeyConstants._C),KeyConstants._ID))),50D)>0) {
                        pc.write("\r\n\t\t\t");
                        pc.us().set(keys[6], Evaluate.call(pc,
                                                           new Object[]{"application.langd853_".concat(Caster.toString(pc.us().get(keys[0])))}));
                        pc.write("\r\n\t\t\t\r\n\t\t");
                    }
                    else if(Operator.compare(ListFind.call(pc , Caster.toString((pc.sessionScope()).get(keys[4])), Caster.toString( pc.get(pc.us().getCollection(KeyConstants._C),KeyConstants._ID)), ","),0D)!=0) {
                        pc.write("\r\n\t\t\t");
                        pc.us().set(keys[6], Evaluate.call(pc,
                                                           new Object[]{"application.langd851_".concat(Caster.toString(pc.us().get(keys[0])))}));
                        pc.write("\r\n\t\t\t\r\n\t\t");
                    }
                    else if(Operator.compare( pc.get(pc.us().getCollection(KeyConstants._C),KeyConstants._ID),(pc.sessionScope()).get(keys[3]))==0) {
                        pc.write("\r\n\t\t\t");
                        pc.us().set(keys[6], Evaluate.call(pc,
                                                           new Object[]{"application.langd854_".concat(Caster.toString(pc.us().get(keys[0])))}));
                        pc.write("\r\n\t\t\t\r\n\t\t");
                    } else {
                        // The id is appended in the session first; the pmq query below then
                        // rebuilds the list from the rows that exist, and that rebuilt list is
                        // what gets saved.
                        pc.write("\r\n\t\t\t");
                        (pc.sessionScope()).set(keys[4], ListAppend.call(pc , Caster.toString((pc.sessionScope()).get(keys[4])), Caster.toString( pc.get(pc.us().getCollection(KeyConstants._C),KeyConstants._ID)), ","));
                        pc.write("\r\n\t\t\t");
                        pc.outputStart();
                        try {
                            Query query=(Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/f_pm_add.cfm:44");
                            try {
                                query.hasBody(true);
                                query.setDatasource(pc.us().get(keys[2]));
                                query.setName("pmq");
                                int __rtn=query.doStartTag();

                                if(__rtn!=Tag.SKIP_BODY){
                                    pc.initBody(query,__rtn);
                                    try {
                                    do {
                                        // Ids in the list that have no user row are not returned
                                        // by pmq, so they drop out of the rebuilt list.
                                        pc.write("select id,nic from `user` where id in (");
                                        pc.writePSQ(Caster.toString( (pc.sessionScope()).get(keys[4])));
                                        pc.write(")");
                                    }
                                    while(query.doAfterBody()==BodyTag.EVAL_BODY_AGAIN);
                                    }catch(Throwable t){
                                        query.doCatch(t);
                                    }finally{
                                        if(__rtn!=BodyTag.EVAL_BODY_INCLUDE)
                                            pc.popBody();
                                        query.doFinally();
                                    }
                                }
                                
                                if(query.doEndTag()==Tag.SKIP_PAGE)
                                    throw Abort.newInstance(Abort.SCOPE_PAGE);
                            }
                            finally {
                                ((PageContextImpl) pc).reuse(query);
                            }

                        }
                        finally {
                            pc.outputEnd();
                        }
                        // session.PM_ADDQ keeps the pmq query object and the next statement
                        // replaces session.PM_ADD with the comma list of its id column.
                        pc.write("\r\n\t\t\t");
                        (pc.sessionScope()).set(keys[9], (pc.us().get(keys[10])));
                        pc.write("\r\n\t\t\t");
                        (pc.sessionScope()).set(keys[4], ValueList.call(pc , Caster.toQueryColumn(pc.getCollection(pc.us().getCollection(keys[10]),KeyConstants._ID),pc) , ","));
                        pc.write("\r\n\t\t\t");
                        pc.outputStart();
                        try {
                            Query query=(Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/f_pm_add.cfm:47");
                            try {
                                query.hasBody(true);
                                query.setDatasource(pc.us().get(keys[2]));
                                // This update has no name because nothing reads its result; it
                                // only stores the rebuilt list for the visitor's row.
                                int __rtn=query.doStartTag();

                                if(__rtn!=Tag.SKIP_BODY){
                                    pc.initBody(query,__rtn);
                                    try {
                                    do {
                                        // The list written here is the rebuilt one from pmq, so
                                        // database and session hold the same value after a
                                        // successful add.
                                        pc.write("update `user` set pm_add=\'");
                                        pc.writePSQ(Caster.toString( (pc.sessionScope()).get(keys[4])));
                                        pc.write("\' where id=");
                                        pc.writePSQ(Caster.toString( (pc.sessionScope()).get(keys[3])));
                                    }
                                    while(query.doAfterBody()==BodyTag.EVAL_BODY_AGAIN);
                                    }catch(Throwable t){
                                        query.doCatch(t);
                                    }finally{
                                        if(__rtn!=BodyTag.EVAL_BODY_INCLUDE)
                                            pc.popBody();
                                        query.doFinally();
                                    }
                                }
                                
                                if(query.doEndTag()==Tag.SKIP_PAGE)
                                    throw Abort.newInstance(Abort.SCOPE_PAGE);
                            }
                            finally {
                                ((PageContextImpl) pc).reuse(query);
                            }

                        }
                        finally {
                            pc.outputEnd();
                        }
                        // session.PM_ADDQC_DT is set to one day before the current time.
                        pc.write("\r\n\t\t\t");
                        (pc.sessionScope()).set(keys[11], DateAdd.call(pc , "d",-1D,Now.call(pc)));
                        pc.write("\r\n\t\t\t");
                        // The success text is the nick found by query c, a space, then the
                        // localized message.
                        pc.us().set(keys[6], Caster.toString( pc.get(pc.us().getCollection(KeyConstants._C),keys[5]))+" "+Caster.toString(Evaluate.call(pc,
                                                           new Object[]{"application.langc1763_".concat(Caster.toString(pc.us().get(keys[0])))})));
                        pc.write("\r\n\t\t\t\r\n\t\t");
                    }
                    pc.write("\r\n\t");
                }
                pc.write("\r\n");

            } else if(ParameterExists.call(pc ,"url.DEL")) {
                // Remove an entry from the address book
                pc.write("\r\n\t");
                // TEMP1 holds the 1-based position of url.DEL in session.PM_ADD, or 0 when it is
                // absent; Caster.toRef stores the number as a reference value.
                pc.us().set(keys[12], Caster.toRef(ListFind.call(pc , Caster.toString((pc.sessionScope()).get(keys[4])), Caster.toString((pc.urlScope()).get(keys[13])), ",")));
                pc.write("\r\n\t");
                // A zero position means the id is not in the list, so only a message is set and
                // nothing is written.
                if(Operator.compare(pc.us().get(keys[12]),0D)==0) {
                    pc.write("\r\n\t\t");
                    pc.us().set(keys[6], Evaluate.call(pc,
                                                       new Object[]{"application.langd855_".concat(Caster.toString(pc.us().get(keys[0])))}));
                    pc.write("\r\n\t\t\r\n\t");
                } else {
                    // Example: list '4,7,9' with DEL 7 gives position 2, and ListDeleteAt leaves
                    // '4,9'.
                    pc.write("\r\n\t\t");
                    (pc.sessionScope()).set(keys[4], ListDeleteAt.call(pc , Caster.toString((pc.sessionScope()).get(keys[4])), Caster.toDoubleValue( pc.us().get(keys[12])), ","));
                    pc.write("\r\n\t\t");
                    // The shortened list is stored in the user table before pmq reloads it from
                    // existing rows.
                    pc.outputStart();
                    try {
                        Query query=(Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/f_pm_add.cfm:60");
                        try {
                            query.hasBody(true);
                            query.setDatasource(pc.us().get(keys[2]));
                            int __rtn=query.doStartTag();

                            if(__rtn!=Tag.SKIP_BODY){
                                pc.initBody(query,__rtn);
                                try {
                                do {
                                    pc.write("update `user` set pm_add=\'");
                                    pc.writePSQ(Caster.toString( (pc.sessionScope()).get(keys[4])));
                                    pc.write("\' where id=");
                                    pc.writePSQ(Caster.toString( (pc.sessionScope()).get(keys[3])));
                                }
                                while(query.doAfterBody()==BodyTag.EVAL_BODY_AGAIN);
                                }catch(Throwable t){
                                    query.doCatch(t);
                                }finally{
                                    if(__rtn!=BodyTag.EVAL_BODY_INCLUDE)
                                        pc.popBody();
                                    query.doFinally();
                                }
                            }
                            
                            if(query.doEndTag()==Tag.SKIP_PAGE)
                                throw Abort.newInstance(Abort.SCOPE_PAGE);
                        }
                        finally {
                            ((PageContextImpl) pc).reuse(query);
                        }

                    }
                    finally {
                        pc.outputEnd();
                    }
                    pc.write("\r\n\t\t");
                    pc.outputStart();
                    try {
                        Query query=(Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/f_pm_add.cfm:61");
                        try {
                            query.hasBody(true);
                            query.setDatasource(pc.us().get(keys[2]));
                            query.setName("pmq");
                            int __rtn=query.doStartTag();

                            if(__rtn!=Tag.SKIP_BODY){
                                pc.initBody(query,__rtn);
                                try {
                                do {
                                    // When the list became empty, IN (0) stands in for it so the
                                    // statement is still well formed SQL.
                                    pc.write("select id,nic from `user` where id in (");
                                    if(Operator.compare((pc.sessionScope()).get(keys[4]),"")==0) {
                                        pc.write("0");
                                    } else {
                                        pc.writePSQ(Caster.toString( (pc.sessionScope()).get(keys[4])));
                                    }
                                    pc.write(")");
                                }
                                while(query.doAfterBody()==BodyTag.EVAL_BODY_AGAIN);
                                }catch(Throwable t){
                                    query.doCatch(t);
                                }finally{
                                    if(__rtn!=BodyTag.EVAL_BODY_INCLUDE)
                                        pc.popBody();
                                    query.doFinally();
                                }
                            }
                            
                            if(query.doEndTag()==Tag.SKIP_PAGE)
                                throw Abort.newInstance(Abort.SCOPE_PAGE);
                        }
                        finally {
                            ((PageContextImpl) pc).reuse(query);
                        }

                    }
                    finally {
                        pc.outputEnd();
                    }
                    // Same rebuild as the add path: PM_ADDQ takes the pmq query and the next
                    // statement derives PM_ADD from its id column.
                    pc.write("\r\n\t\t");
                    (pc.sessionScope()).set(keys[9], (pc.us().get(keys[10])));
                    pc.write("\r\n\t\t");
                    (pc.sessionScope()).set(keys[4], ValueList.call(pc , Caster.toQueryColumn(pc.getCollection(pc.us().getCollection(keys[10]),KeyConstants._ID),pc) , ","));
                    // The timestamp is reset here as well, and the removal message follows.
                    pc.write("\r\n\t\t");
                    (pc.sessionScope()).set(keys[11], DateAdd.call(pc , "d",-1D,Now.call(pc)));
                    pc.write("\r\n\t\t");
                    pc.us().set(keys[6], Evaluate.call(pc,
                                                       new Object[]{"application.langc1764_".concat(Caster.toString(pc.us().get(keys[0])))}));
                    pc.write("\r\n\t\t\r\n\t");
                }
                pc.write("\t\r\n");
            }
            pc.write("\r\n\r\n");

            // The banner appears whenever any branch above defined ERRORMSG, whether for a failure
            // or a success.
            if(ParameterExists.call(pc ,"ERRORMSG")) {
                pc.write("\r\n");
                pc.outputStart();
                try {
                	pc.write("<table width=250 style=\"border : solid 1px #fff86f;\" bgcolor=#710000><tr><td align=center><table border=0><tr><td><font class=cw>");
                	pc.write(Caster.toString(pc.us().get(keys[6])));
                	pc.write("</td></tr></table></td></tr></table><br><br>");
                }
                finally {
                	pc.outputEnd();
                }
                pc.write("\r\n");
            }
            pc.write("\r\n\r\n");

            pc.outputStart();
            try {
            	// Add form: posts back to the page named by FRF, carrying url.RANURL and url.F in
            	// the action.
            	pc.write("\r\n<table cellspacing=0 cellpadding=0 border=0><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb>\r\n");
            	pc.write("<form action=\"");
            	pc.write(Caster.toString(pc.us().get(keys[14])));
            	pc.write("?");
            	// url values are passed through escapeAttribute because they are written inside a
            	// double-quoted HTML attribute.
            	pc.write(escapeAttribute(Caster.toString(pc.urlScope().get(keys[15]))));
            	pc.write("f=");
            	pc.write(escapeAttribute(Caster.toString(pc.urlScope().get(KeyConstants._F))));
            	pc.write("\" method=post>\r\n");
            	pc.write("<tr class=tb1 align=center><td> &nbsp; ");
            	pc.write(Caster.toString(Evaluate.call(pc,
            	                                       new Object[]{"application.langc1765_".concat(Caster.toString(pc.us().get(keys[0])))}
            	)));
            	pc.write(" &nbsp; </td><td><font class=fsg>");
            	pc.write(Caster.toString(Evaluate.call(pc,
            	                                       new Object[]{"application.langc1766_".concat(Caster.toString(pc.us().get(keys[0])))}
            	)));
            	pc.write("</font><br><input type=text name=nic size=20 maxlength=20 class=pic>");
            	pc.write("</td><td><font class=fsg>");
            	pc.write(Caster.toString(Evaluate.call(pc,
            	                                       new Object[]{"application.langc1767_".concat(Caster.toString(pc.us().get(keys[0])))}
            	)));
            	pc.write("</font><br>");
            	// The dropdown lists server numbers whose labels come from application variables.
            	pc.write("<select name=server class=pic>");

            	// Loop index i runs from 0 to application.SERVER_MAX and is exposed as the page variable "i"
            	double to=Caster.toDoubleValue( pc.applicationScope().get(keys[16]));
            	// The page variable i mirrors the loop counter, so each option reads i the way
            	// template code would; the bound is inclusive, e.g. SERVER_MAX 3 yields options 0,
            	// 1, 2 and 3.
            	VariableReference iRef=VariableInterpreter.getVariableReference(pc,"i");
            	iRef.set(0D);
            	for(double i=0D;i<=to;iRef.set(i+=1D)) {
            		pc.write("<option value=\"");
            		pc.write(Caster.toString(pc.us().get(KeyConstants._I)));
            		pc.write("\" ");
            		// An option is marked selected only when url.SE exists and equals the current
            		// i.
            		if(ParameterExists.call(pc ,"url.SE")) {
            			if(Operator.compare(pc.urlScope().get(keys[17]),pc.us().get(KeyConstants._I))==0) {
            				pc.write("selected");
            			}
            		}
            		pc.write(">");
            		// Each label is read from application.v_en_server followed by the number, e.g.
            		// i 2 reads application.v_en_server2.
            		pc.write(Caster.toString(Evaluate.call(pc,
            		                                       new Object[]{"application.v_en_server".concat(Caster.toString(pc.us().get(KeyConstants._I)))}
            		)));
            		pc.write("</option>");
            	}
            	
            	pc.write("</select></td><td><input type=submit value=\" ");
            	pc.write(Caster.toString(Evaluate.call(pc,
            	                                       new Object[]{"application.langc1768_".concat(Caster.toString(pc.us().get(keys[0])))}
            	)));
            	pc.write(" \"></td></tr></form>\r\n</table></td></tr></table>\r\n<br><br>\r\n");
            	pc.write("<table cellspacing=0 cellpadding=0 border=0 width=25%><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb>");
            	pc.write("\r\n");
            	
            	// An empty list shows a localized notice; otherwise the entries are fetched and
            	// listed.
            	if(Operator.compare((pc.sessionScope()).get(keys[4]),"")==0) {
            		pc.write("\r\n<tr class=tb1><Td colspan=2 align=center>&nbsp;<br>");
            		pc.write(Caster.toString(Evaluate.call(pc,
            		                                       new Object[]{"application.langc1769_".concat(Caster.toString(pc.us().get(keys[0])))}
            		)));
            		pc.write("<Br>&nbsp;</td></tr>\r\n");
            	} else {
            		pc.write("\r\n");
            		pc.outputStart();
            		try {
            			Query query=(Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/f_pm_add.cfm:84");
            			try {
            				query.hasBody(true);
            				query.setDatasource(pc.us().get(keys[2]));
            				query.setName("get");
            				int __rtn=query.doStartTag();

            				if(__rtn!=Tag.SKIP_BODY){
            					pc.initBody(query,__rtn);
            					try {
            					do {
            						pc.write("select id,nic from `user` where id in (");
            						pc.writePSQ(Caster.toString( (pc.sessionScope()).get(keys[4])));
            						// At most 10 rows are listed when session.PREMIUMFLAG equals
            						// 0, and at most 20 otherwise.
            						pc.write(") LIMIT 0,");
            						if(Operator.compare((pc.sessionScope()).get(keys[18]),0D)==0) {
            							pc.write("10");
            						} else {
            							pc.write("20");
            						}
            					}
            					while(query.doAfterBody()==BodyTag.EVAL_BODY_AGAIN);
            					}catch(Throwable t){
            						query.doCatch(t);
            					}finally{
            						if(__rtn!=BodyTag.EVAL_BODY_INCLUDE)
            							pc.popBody();
            						query.doFinally();
            					}
            				}
            				
            				if(query.doEndTag()==Tag.SKIP_PAGE)
            					throw Abort.newInstance(Abort.SCOPE_PAGE);
            			}
            			finally {
            				((PageContextImpl) pc).reuse(query);
            			}

            		}
            		finally {
            			pc.outputEnd();
            		}
            		pc.write("\r\n");

            		// One row per address book entry; the query is pushed onto the scope stack while looping
            		lucee.runtime.type.Query result=pc.getQuery("get");
            		// The query's current row for this request is saved here and restored in the
            		// finally, so its cursor is left as found.
            		int pid=pc.getId();
            		int currentRow=result.getCurrentrow(pid);
            		// With zero rows, no loop runs and nothing is pushed onto the scope stack.
            		if(result.getRecordcount()>0) {
            			int startRow=1;
            			// The iterator walks rows 1 through the record count.
            			NumberIterator it=NumberIterator.load(startRow,result.getRecordcount());
            			// While the query is on the scope stack, its columns id and nic resolve as
            			// plain page variables for the current row, as the lookups below rely on.
            			pc.us().addQuery(result);
            			int row=startRow-1;
            			try {
            				// result.go moves the cursor to the iterator's row; the loop stops
            				// when the iterator runs out or go fails.
            				while(it.isValid(row+1) && result.go(it.current(),pid)) {
            					row=it.current();
            					// The first cell links to the mi_intel view for the entry's id;
            					// the page variable FRB2 is written raw as extra tag text, and
            					// IDIR is the image path prefix.
            					pc.write("\r\n<tr class=tb1><td width=1%><a href=\"");
            					pc.write(Caster.toString(pc.us().get(keys[14])));
            					pc.write("?");
            					pc.write(escapeAttribute(Caster.toString(pc.urlScope().get(keys[15]))));
            					pc.write("f=mi_intel&eid=");
            					pc.write(Caster.toString( pc.us().get(KeyConstants._ID)));
            					pc.write("\" ");
            					pc.write(Caster.toString(pc.us().get(keys[19])));
            					pc.write("><img src=");
            					pc.write(Caster.toString(pc.us().get(keys[20])));
            					// The nick links to a javascript call that opens a message popup
            					// for this id.
            					pc.write("letter_v.gif></a></td><td>&nbsp;<a href=\"javascript:cmsgu(\'i.cfm?popup=msguser&uid=");
            					pc.write(Caster.toString( pc.us().get(KeyConstants._ID)));
            					pc.write("\');\">");
            					pc.write(Caster.toString( pc.us().get(keys[5])));
            					pc.write("</a>");
            					pc.write(" ");

            					// A read-only named lock, keyed by APPLICATIONNAME plus
            					// _useronline with a 20 second timeout, guards the read of the
            					// application online list.
            					Lock lock=(Lock) ((PageContextImpl) pc).use("lucee.runtime.tag.Lock","cflock",0,"/var/www/html/ucc/f_pm_add.cfm:87");
            					try {
            						lock.setName(Caster.toString( pc.applicationScope().get(keys[21])) +"_useronline");
            						lock.setType("ReadOnly");
            						lock.setTimeout("20");
            						lock.setId("28502");
            						int     __rtn   =lock.doStartTag();

            						if(__rtn!=Tag.SKIP_BODY){
            							pc.initBody(lock,__rtn);
            							try {
            							do {
            								// Mark the entry when the user is currently online
            								if(Operator.ct(pc.applicationScope().get(keys[22]),(","+Caster.toString( pc.us().get(KeyConstants._ID))+","))) {
            									pc.write("<img src=");
            									pc.write(Caster.toString(pc.us().get(keys[20])));
            									pc.write("letter_a.gif>");
            								}
            							}
            							while(lock.doAfterBody()==BodyTag.EVAL_BODY_AGAIN);
            							}catch(Throwable t){
            								lock.doCatch(t);
            							}finally{
            								if(__rtn!=BodyTag.EVAL_BODY_INCLUDE)
            									pc.popBody();
            								lock.doFinally();
            							}
            						}
            						
            						if(lock.doEndTag()==Tag.SKIP_PAGE)
            							throw Abort.newInstance(Abort.SCOPE_PAGE);
            					}
            					finally {
            						((PageContextImpl) pc).reuse(lock);
            					}

            					// The remove link points back to this page with f=pm_add and del
            					// set to the id, which drives the url.DEL branch on the next
            					// request.
            					pc.write("</td><Td width=1%><a href=\"");
            					pc.write(Caster.toString(pc.us().get(keys[14])));
            					pc.write("?");
            					pc.write(escapeAttribute(Caster.toString(pc.urlScope().get(keys[15]))));
            					pc.write("f=pm_add&del=");
            					pc.write(Caster.toString( pc.us().get(KeyConstants._ID)));
            					pc.write("\"><img src=");
            					pc.write(Caster.toString(pc.us().get(keys[20])));
            					pc.write("letter_r.gif></a></td></tr>\r\n");
            				}
            			}
            			finally {
            				// Cleanup order: restore the saved row, pop the query off the scope
            				// stack, then return the iterator to its pool.
            				result.go(currentRow,pid);
            				pc.us().removeQuery();
            				NumberIterator.release(it);
            			}
            		}
            		pc.write("\r\n");
            	}
            	
            	pc.write("\r\n</table></td></tr></table>\r\n");
            }
            finally {
            	pc.outputEnd();
            }
            pc.write("\r\n");
            
            pc.outputStart();
            try {
            	// Footer box with a localized text and a link to the help page for this feature.
            	pc.write("<br><br><table width=30% class=tranbox><tr class=tranbox2><td class=fs><font class=cy>");
            	pc.write(Caster.toString(Evaluate.call(pc,
            	                                       new Object[]{"application.langc298_".concat(Caster.toString(pc.us().get(keys[0])))}
            	)));
            	pc.write("</font><br><a href=/wiki/?/v/Private_Message target=_blank><img src=");
            	pc.write(Caster.toString(pc.us().get(keys[20])));
            	pc.write("b_arrowright.gif> Address Book</a></td></tr></table><br>");
            }
            finally {
            	pc.outputEnd();
            }
            pc.write("\r\n");
            
            // The page produces no value; all output has already been written.
            return null;
        }
    /**
     * Replaces the five characters that can break out of an HTML attribute with entities, e.g. a"b
     * becomes a&quot;b; value must not be null because its length is read first.
     */
    private static String escapeAttribute(String value) {
        StringBuilder sb = new StringBuilder(value.length());
        for (char c : value.toCharArray()) {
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
    /**
     * No user-defined functions exist on this page, so any udf call yields null.
     */
    public Object udfCall(PageContext pc ,UDF udf, int udfIndex) throws Throwable{    
        return null;
    }
    /**
     * No threads are declared, so there is nothing to run.
     */
    public void threadCall(PageContext pc, int threadIndex) throws Throwable {
    }

        /**
         * With no functions, the supplied default value is handed back unchanged.
         */
        public Object udfDefaultValue(PageContext pc,int udfIndex, int argIndex, Object defaultValue) {    
                return defaultValue;
    }

    /**
     * The order of this array defines every keys[n] used in call, e.g. keys[4] is PM_ADD and
     * keys[6] is ERRORMSG; inserting or moving an entry shifts all later indexes.
     */
    private final void initKeys() {
        keys=new Collection.Key[]{
            KeyImpl.intern("XW"),
            KeyImpl.intern("OCHAT"),
            KeyImpl.intern("DS"),
            KeyImpl.intern("USERID"),
            KeyImpl.intern("PM_ADD"),
            KeyImpl.intern("NIC"),
            KeyImpl.intern("ERRORMSG"),
            KeyImpl.intern("ADD"),
            KeyImpl.intern("SERVER"),
            KeyImpl.intern("PM_ADDQ"),
            KeyImpl.intern("PMQ"),
            KeyImpl.intern("PM_ADDQC_DT"),
            KeyImpl.intern("TEMP1"),
            KeyImpl.intern("DEL"),
            KeyImpl.intern("FRF"),
            KeyImpl.intern("RANURL"),
            KeyImpl.intern("SERVER_MAX"),
            KeyImpl.intern("SE"),
            KeyImpl.intern("PREMIUMFLAG"),
            KeyImpl.intern("FRB2"),
            KeyImpl.intern("IDIR"),
            KeyImpl.intern("APPLICATIONNAME"),
            KeyImpl.intern("GC_USERONLINE_LIST")
            };
    }

}
