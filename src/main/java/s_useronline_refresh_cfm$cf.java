/*
 * Refreshes shared game-server state kept in the application scope and the database, and answers
 * with short status text. When a url uwflag is present or a per-server application uwflag equals
 * 1, it reads cluster_cache rows 10 to 12 into application.uw<n>_* entries. For a listed user
 * whose power, planets or colonies fall below set limits, it also applies the end-of-crisis
 * database changes, clears that server's entries and sends an HTTP request carrying a uwflag. At
 * most once a minute, unless url.FORCE is given, it prunes user_online, stores online counts and
 * ids, and rebuilds or copies the cluster list HTML. Locks named from APPLICATIONNAME plus a
 * suffix guard the uw entries, cache timestamps and online lists.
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
import lucee.runtime.functions.dateTime.DateAdd;
import lucee.runtime.functions.dateTime.DateDiff;
import lucee.runtime.functions.dateTime.Now;
import lucee.runtime.functions.decision.IsDefined;
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.functions.list.ListAppend;
import lucee.runtime.functions.list.ListDeleteAt;
import lucee.runtime.functions.list.ListFind;
import lucee.runtime.functions.math.Fix;
import lucee.runtime.functions.math.RandRange;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.functions.query.ValueList;
import lucee.runtime.functions.string.Chr;
import lucee.runtime.functions.displayFormatting.HTMLEditFormat;
import lucee.runtime.functions.string.Len;
import lucee.runtime.functions.string.Replace;
import lucee.runtime.functions.string.Right;
import lucee.runtime.interpreter.VariableInterpreter;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.CFTag;
import lucee.runtime.tag.Http;
import lucee.runtime.tag.Lock;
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

/**
 * All page logic runs in call(). The function and thread hooks are empty because udfs is set to an
 * empty array in the constructor.
 */
public final class s_useronline_refresh_cfm$cf extends PageImpl {

	/**
	 * Empty import list. getImportDefintions returns its own new empty array, not this field.
	 */
	private final ImportDefintion[] imports=new ImportDefintion[]{
	};
	/**
	 * Interned keys filled by initKeys. Every keys[n] in call() depends on its position in that
	 * array, so reordering or inserting entries there changes which variable each reference reads
	 * or writes.
	 */
	private Collection.Key[] keys;

	private CIPage[] subs;

    /**
     * initKeys runs first so keys is filled before any other member uses it. No functions are
     * declared, so udfs stays empty, and the page source passed in is attached last.
     */
    public s_useronline_refresh_cfm$cf(PageSource pageSource) {
        initKeys();
        udfs=new UDFProperties[]{
        };

        setPageSource(pageSource);
    }

    /**
     * These getters return fixed values. Nothing in a request changes them, and call() never reads
     * them.
     */
    public final long getVersion() {
		return -3667992527742311643L;
	}
	public final ImportDefintion[] getImportDefintions() {
		return new ImportDefintion[0];
	}

	public final long getSourceLastModified() {
		return 1586850002709L;
	}
	public final long getSourceLength() {
		return 9977;
	}
	public final long getCompileTime(){
		return 1586850031014L;
	}

    public final int getHash() {
		return 1951583603;
	}

	/**
	 * Runs the whole page for one request and always returns null. Text goes to the page context's
	 * writer through pc.write, and an Abort thrown when a tag's doEndTag returns SKIP_PAGE ends
	 * the page early.
	 */
	public final Object call(PageContext pageContext) throws Throwable {
PageContext pc = pageContext;
// the settings it reads (GTM, S_GC__IMAGESLOW, EA_CLUSTER_LIST, the texts) are loaded by s_loadvar, as i.cfm loads them after a start
if (!ParameterExists.call(pc,"application.SERVERSTARTFLAG")) pc.doInclude("s_loadvar.cfm",false);
// XW is the suffix appended to every application.lang* text name built below. With XW = 1,
// Caster.toString gives '1', so the page reads names such as application.langc2423_1.
pc.us().set(keys[ 0],ConstantsDouble._1);
// Whitespace writes carry the page's literal text between tags into the current writer. Outside
// the saved content they affect only the layout of the response.
pc.write("\r\n");
// DS holds the datasource name that every cfquery below passes to setDatasource, read once from
// application.DS_UCC.
pc.us().set(keys[ 1],pc.applicationScope().get( keys[ 2]));
pc.write("\r\n\r\n");
// Every tag block here follows the same sequence. doStartTag runs first, and the body runs only if
// it does not return SKIP_BODY. The body repeats while doAfterBody returns EVAL_BODY_AGAIN, and
// doCatch receives any throwable. popBody and doFinally run in finally, then doEndTag runs, where
// SKIP_PAGE aborts the page. reuse hands the tag object back to the page context in every case.
Lock lock = (Lock) ((PageContextImpl)pc)
	.use("lucee.runtime.tag.Lock", "cflock", 0, "/var/www/html/ucc/s_useronline_refresh.cfm:4");
try {
    // Named locks are prefixed with APPLICATIONNAME so they stay apart from same-named locks of
    // another application. ReadOnly lets concurrent requests hold this lock together, and the
    // two-second timeout bounds how long this request waits for it.
    lock.setName(Caster.toString(pc.applicationScope().get( keys[ 3 ])).concat("_s_loadvar"));
    lock.setType("ReadOnly");
    lock.setTimeout("2");
    lock.setId("33293");
    int lockDoStartTag = lock.doStartTag();
    if(lockDoStartTag!=Tag.SKIP_BODY) {
        pc.initBody(lock,lockDoStartTag);
        try {
            do {
                pc.write("\r\n\t");
                // TEMP_SERVERSTARTFLAG is set here only when both the start flag and the test-hit
                // timestamp exist in application scope.
                if (ParameterExists.call(pc,"application.SERVERSTARTFLAG") && ParameterExists.call(pc,"application.NICEHIT_0_TESTHIT_DATETIME")){
                    pc.us().set(keys[ 4],ConstantsDouble._1);
                }
                pc.write("\r\n");
            } while(lock.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
        }
        catch(Throwable t){
            lock.doCatch(t);
        }
        finally {
            // A body was pushed by initBody only when doStartTag did not return EVAL_BODY_INCLUDE,
            // so it is popped only in that case. With EVAL_BODY_INCLUDE the body wrote straight to
            // the current writer.
            if(lockDoStartTag!=Tag.EVAL_BODY_INCLUDE)pc.popBody();
            lock.doFinally();
        }
    }
    if(lock.doEndTag()==Tag.SKIP_PAGE){
        throw Abort.newInstance(Abort.SCOPE_PAGE);
    }
}
finally {
    ((PageContextImpl)pc).reuse(lock);
}
pc.write("\r\n\r\n");
// TEMP_SERVERSTARTFLAG is set to 1 here whatever the locked test found. The existence test that
// follows therefore passes for every request that gets this far.
pc.us().set(keys[ 4],ConstantsDouble._1);
pc.write("\r\n\r\n");
// The rest of the page's work sits inside this block. After it only trailing whitespace is
// written.
if (ParameterExists.call(pc,"TEMP_SERVERSTARTFLAG")){
    pc.write("\r\n\r\n");
    if (ParameterExists.call(pc,"client.IMAGELOC")){
        pc.write("\r\n\t");
        // IDIR is the path prefix for the spacer images in the cluster list. It is GTM plus the
        // client's IMAGELOC when the client scope has one, so GTM 'x/' and IMAGELOC 'y/' give
        // 'x/y/'.
        pc.us().set(keys[ 5],Caster.toString(pc.applicationScope().get( keys[ 6 ])).concat(Caster.toString(pc.clientScope().get( keys[ 7 ]))));
        pc.write("\r\n");
    }
    else{
        pc.write("\r\n\t");
        // Without a client IMAGELOC, the application-wide S_GC__IMAGESLOW value is appended to GTM
        // instead.
        pc.us().set(keys[ 5],Caster.toString(pc.applicationScope().get( keys[ 6 ])).concat(Caster.toString(pc.applicationScope().get( keys[ 8 ]))));
        pc.write("\r\n");
    }
    pc.write("\r\n\t");
    // A uwflag URL parameter forces the processing branch whatever its value. The HTTP request
    // sent after a defeat further down carries one.
    if (ParameterExists.call(pc,"url.UWFLAG")){
        pc.write("\r\n\t\t");
        pc.us().set(keys[ 9],ConstantsDouble._1);
        pc.write("\r\n\t");
    }
    else{
        pc.write("\r\n\t\t");
        // Otherwise UWFLAG starts at 0 and becomes 1 if the application flag of any of the three
        // servers equals 1.
        pc.us().set(keys[ 9],ConstantsDouble._0);
        pc.write("\r\n\t\t");
        // checks the UW flag of servers 0 to 2
        double from=0;
        double to=2;
        double step=1;
        // With from 0, to 2 and step 1 the loop runs forwards while current is not above 2, so
        // tempserver takes 0, 1 and 2 in three passes. A step of 0 would make hasStep false and
        // skip the loop.
        boolean forwards=step>0D;
        boolean hasStep=step!=0D;
        if(hasStep){
            // tempserver is written through this reference on each pass. TEMPSERVER, read back
            // below for the lock and flag names, is the same variable because keys ignore case.
            VariableReference tempServerRef=VariableInterpreter.getVariableReference(pc,"tempserver");
            tempServerRef.set(from);
            double current=from;
            while(forwards?!(current>to):current>=to) {
                pc.write("\r\n\t\t\t");
                Lock uwReadLock = (Lock) ((PageContextImpl)pc)
                    .use("lucee.runtime.tag.Lock", "cflock", 0, "/var/www/html/ucc/s_useronline_refresh.cfm:22");
                try {
                    // Each server has its own lock name, APPLICATIONNAME_uw plus the server
                    // number. The exclusive writes and resets below use the same name, so this
                    // read waits up to 5 seconds for a write in progress.
                    uwReadLock.setName(Caster.toString(pc.applicationScope().get( keys[ 3 ])).concat("_uw").concat(Caster.toString(pc.us().get(keys[10]))));
                    uwReadLock.setType("ReadOnly");
                    uwReadLock.setTimeout("5");
                    uwReadLock.setId("7504");
                    int lockDoStartTag = uwReadLock.doStartTag();
                    if(lockDoStartTag!=Tag.SKIP_BODY) {
                        pc.initBody(uwReadLock,lockDoStartTag);
                        try {
                            do {
                                pc.write("\r\n\t\t\t\t");
                                // The flag name is built at run time as application.uwflag0 to
                                // uwflag2 and read through Evaluate. A compare result of 0 means
                                // the value equals 1, so a stored number 1 or string '1' both set
                                // UWFLAG.
                                if (Operator.compare(Evaluate.call(pc,new Object[]{"application.uwflag".concat(Caster.toString(pc.us().get(keys[10])))}),1.0)==0){
                                    pc.write("\r\n\t\t\t\t\t");
                                    pc.us().set(keys[ 9],ConstantsDouble._1);
                                    pc.write("\r\n\t\t\t\t");
                                }
                                pc.write("\r\n\t\t\t");
                            } while(uwReadLock.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
                        }
                        catch(Throwable t){
                            uwReadLock.doCatch(t);
                        }
                        finally {
                            if(lockDoStartTag!=Tag.EVAL_BODY_INCLUDE)pc.popBody();
                            uwReadLock.doFinally();
                        }
                    }
                    if(uwReadLock.doEndTag()==Tag.SKIP_PAGE){
                        throw Abort.newInstance(Abort.SCOPE_PAGE);
                    }
                }
                finally {
                    ((PageContextImpl)pc).reuse(uwReadLock);
                }
                pc.write("\r\n\t\t");
                tempServerRef.set(current+=step);
            }
        }
        pc.write("\r\n\t");
    }
    pc.write("\r\n\t");
    // The cluster_cache rows are processed only when UWFLAG is 1. Otherwise the page goes straight
    // to the online-user refresh.
    if (Operator.compare(pc.us().get( keys[ 9 ]),1.0)==0){
        pc.write("\r\n\t\t");
        pc.outputStart();
        try {
            Query query = (Query) ((PageContextImpl)pc)
                .use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/s_useronline_refresh.cfm:30");
            try {
                query.hasBody(true);
                // The datasource comes from DS, and the result is stored as the query variable u,
                // which the loop below reads.
                query.setDatasource(pc.us().get( keys[ 1 ]));
                query.setName("u");
                int queryStart=query.doStartTag();
                if(queryStart!=Tag.SKIP_BODY) {
                    pc.initBody(query,queryStart);
                    try{
                        do {
                            // Rows 10, 11 and 12 of cluster_cache carry the uw data of servers 0,
                            // 1 and 2. The loop derives the server number as the row id minus 10.
                            pc.write("select * from cluster_cache where id in (10,11,12)");
                        } while(query.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
                    } catch(Throwable t) {
                        query.doCatch(t);
                    } finally {
                        if(queryStart!=Tag.EVAL_BODY_INCLUDE) pc.popBody();
                        query.doFinally();
                    }
                }
                if(query.doEndTag()==Tag.SKIP_PAGE){
                    throw Abort.newInstance(Abort.SCOPE_PAGE);
                }
            } finally {
                ((PageContextImpl)pc).reuse(query);
            }
        }
        finally {
            pc.outputEnd();
        }
        pc.write("\r\n\r\n\t\t");
        // All three application flags are reset to 0 before the rows are read, outside any lock. A
        // server whose row has no fifth list value therefore ends this pass at 0. UWFLAG0 to
        // UWFLAG2 are the same entries read as application.uwflag0 to 2 above.
        pc.applicationScope().set( keys[ 11 ],ConstantsDouble._0);
        pc.applicationScope().set( keys[ 12 ],ConstantsDouble._0);
        pc.applicationScope().set( keys[ 13 ],ConstantsDouble._0);
        pc.write("\r\n\t\t");
        // The query loop saves u's current row and pushes u on the query stack so unqualified
        // names such as ID and DATETIME read the current row's columns. The finally block restores
        // the row and pops the stack even when the body throws.
        lucee.runtime.type.Query uwQuery = pc.getQuery("u");
        int pcId = pc.getId();
        int savedRow = uwQuery.getCurrentrow(pcId);
        // With zero rows the loop and its cleanup are skipped, and all three flags keep the 0 just
        // set.
        if (uwQuery.getRecordcount()>0){
            int firstRow = 1;
            // The iterator covers rows 1 to the record count. It is released in the finally block
            // after the loop.
            NumberIterator qryLoop = NumberIterator.load(firstRow, uwQuery.getRecordcount());
            pc.us().addQuery(uwQuery);
            int currRow = firstRow-1;
            try {
                // The loop continues while the iterator accepts the row after currRow and go can
                // position u on it. currRow records the row just entered.
                while(qryLoop.isValid(currRow+1) && uwQuery.go(qryLoop.current(),pcId)) {
                    currRow = qryLoop.current();
                    pc.write("\r\n\t\t\t");
                    // TEMPSERVER becomes the row id minus 10, so id 11 gives server 1. That number
                    // names the lock, the application.uw entries and several SQL targets for this
                    // row.
                    pc.us().set(keys[10],Operator.minusRef(pc.us().get(KeyConstants._ID),ConstantsDouble._10));
                    pc.write("\r\n\t\t\t");
                    pc.outputStart();
                    try {
                        pc.write("Processing UW (Server ");
                        pc.write(Caster.toString(pc.us().get(keys[10])));
                        pc.write(")<br>");
                    }
                    finally {
                        pc.outputEnd();
                    }
                    pc.write("\r\n\t\t\t");
                    // RC counts the list entries copied so far, and V1 to V6 are cleared so values
                    // from the previous row never carry over when this row's list is shorter.
                    pc.us().set(keys[14],ConstantsDouble._0);
                    pc.write("\r\n\t\t\t");
                    pc.us().set(keys[15],"");
                    pc.us().set(keys[16],"");
                    pc.us().set(keys[17],"");
                    pc.us().set(keys[18],"");
                    pc.us().set(keys[19],"");
                    pc.us().set(keys[20],"");
                    pc.write("\r\n\t\t\t");
                    // copies the entries of u.list1 into v1..v6
                    Array values = ListUtil.listToArrayRemoveEmpty(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._U),keys[21])),",");
                    int len = values.size();
                    VariableReference itemRef = VariableInterpreter.getVariableReference(pc,"i");
                    for(int index=1;index<=len;index++) {
                        itemRef.set(pc,values.getE(index));
                        // RC is incremented before the assignment, so the first entry goes to v1.
                        // A list with more than six entries also sets v7 and onward.
                        pc.us().set(keys[14],Operator.plusRef(pc.us().get( keys[ 14 ]),ConstantsDouble._1));
                        pc.write("\r\n\t\t\t\t");
                        // The target name is 'v' plus RC, and the value is i, which the loop
                        // reference set to the current entry.
                        pc.setVariable("v".concat(Caster.toString(pc.us().get( keys[ 14 ]))),pc.us().get(KeyConstants._I));
                        pc.write("\r\n\t\t\t");
                    }
                    pc.write("\r\n\t\t\t");
                    Lock uwWriteLock = (Lock) ((PageContextImpl)pc)
                        .use("lucee.runtime.tag.Lock", "cflock", 0, "/var/www/html/ucc/s_useronline_refresh.cfm:41");
                    try {
                        // This exclusive lock uses the same per-server name as the read above and
                        // waits up to 30 seconds. The flag and the seven uw entries change
                        // together for any request holding the read lock.
                        uwWriteLock.setName(Caster.toString(pc.applicationScope().get( keys[ 3 ])).concat("_uw").concat(Caster.toString(pc.us().get(keys[10]))));
                        uwWriteLock.setType("Exclusive");
                        uwWriteLock.setTimeout("30");
                        uwWriteLock.setId("26109");
                        int lockDoStartTag = uwWriteLock.doStartTag();
                        if(lockDoStartTag!=Tag.SKIP_BODY) {
                            pc.initBody(uwWriteLock,lockDoStartTag);
                            try {
                                do {
                                    pc.write("\r\n\t\t\t\t");
                                    // A non-empty V5 sets the server's flag to 1. With an empty V5
                                    // the flag keeps the 0 set before the loop.
                                    if (Operator.compare(Len.call(pc,pc.us().get( keys[ 19 ])),0.0)>0){
                                        pc.setVariable("application.uwflag".concat(Caster.toString(pc.us().get( keys[ 10 ]))),ConstantsDouble._1);
                                    }
                                    // DATETIME is read unqualified from the current row of u. V1
                                    // to V6 go in order to _start, _userid, _fedid, _maxid,
                                    // _status and _server for this server number.
                                    pc.setVariable("application.uw".concat(Caster.toString(pc.us().get( keys[ 10 ]))).concat("_datetime"),pc.us().get( keys[ 22 ]));
                                    pc.setVariable("application.uw".concat(Caster.toString(pc.us().get( keys[ 10 ]))).concat("_start"),pc.us().get( keys[ 15 ]));
                                    pc.setVariable("application.uw".concat(Caster.toString(pc.us().get( keys[ 10 ]))).concat("_userid"),pc.us().get( keys[ 16 ]));
                                    pc.setVariable("application.uw".concat(Caster.toString(pc.us().get( keys[ 10 ]))).concat("_fedid"),pc.us().get( keys[ 17 ]));
                                    pc.setVariable("application.uw".concat(Caster.toString(pc.us().get( keys[ 10 ]))).concat("_maxid"),pc.us().get( keys[ 18 ]));
                                    pc.setVariable("application.uw".concat(Caster.toString(pc.us().get( keys[ 10 ]))).concat("_status"),pc.us().get( keys[ 19 ]));
                                    pc.setVariable("application.uw".concat(Caster.toString(pc.us().get( keys[ 10 ]))).concat("_server"),pc.us().get( keys[ 20 ]));
                                    pc.write("\r\n\t\t\t");
                                } while(uwWriteLock.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
                            }
                            catch(Throwable t){
                                uwWriteLock.doCatch(t);
                            }
                            finally {
                                if(lockDoStartTag!=Tag.EVAL_BODY_INCLUDE)pc.popBody();
                                uwWriteLock.doFinally();
                            }
                        }
                        if(uwWriteLock.doEndTag()==Tag.SKIP_PAGE){
                            throw Abort.newInstance(Abort.SCOPE_PAGE);
                        }
                    }
                    finally {
                        ((PageContextImpl)pc).reuse(uwWriteLock);
                    }
                    pc.write("\r\n\t\t\t");
                    // The defeat check needs a non-empty user id in V2 and a non-empty status in
                    // V5, and then V5 must equal 1.
                    if (Operator.compare(Len.call(pc,pc.us().get( keys[ 16 ])),0.0)>0 && Operator.compare(Len.call(pc,pc.us().get( keys[ 19 ])),0.0)>0){
                        pc.write("\r\n\t\t\t\t");
                        if (Operator.compare(pc.us().get( keys[ 19 ]),1.0)==0){
                            pc.write("\r\n\t\t\t\t\t");
                            CFTag tag = (CFTag) ((PageContextImpl)pc)
                                .use("lucee.runtime.tag.CFTag", "cf_", 1, "/var/www/html/ucc/s_useronline_refresh.cfm:55");
                            try {
                                // Runs the s_cal_power custom tag with a userid attribute of V2,
                                // without a body. This happens before the user's figures are
                                // queried into tu.
                                tag.setAppendix("s_cal_power");
                                tag.hasBody(false);
                                tag.setDynamicAttribute(null,keys[23],pc.us().get( keys[ 16 ]));
                                tag.doStartTag();
                                if(tag.doEndTag()==Tag.SKIP_PAGE){
                                    throw Abort.newInstance(Abort.SCOPE_PAGE);
                                }
                            }
                            finally {
                                ((PageContextImpl)pc).reuse(tag);
                            }
                            pc.write("\r\n\t\t\t\t\t");
                            pc.outputStart();
                            try {
                                Query query = (Query) ((PageContextImpl)pc)
                                    .use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/s_useronline_refresh.cfm:56");
                                try {
                                    query.hasBody(true);
                                    query.setDatasource(pc.us().get( keys[ 1 ]));
                                    query.setName("tu");
                                    int queryStart=query.doStartTag();
                                    if(queryStart!=Tag.SKIP_BODY) {
                                        pc.initBody(query,queryStart);
                                        try{
                                            do {
                                                // tu holds the nic, power, planetcount, colonycount
                                                // and r_project of the user whose id is V2.
                                                pc.write("select nic,power,planetcount,colonycount,r_project from `user` where id=");
                                                pc.writePSQ(Caster.toString(pc.us().get( keys[ 16 ])));
                                            } while(query.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
                                        } catch(Throwable t) {
                                            query.doCatch(t);
                                        } finally {
                                            if(queryStart!=Tag.EVAL_BODY_INCLUDE) pc.popBody();
                                            query.doFinally();
                                        }
                                    }
                                    if(query.doEndTag()==Tag.SKIP_PAGE){
                                        throw Abort.newInstance(Abort.SCOPE_PAGE);
                                    }
                                } finally {
                                    ((PageContextImpl)pc).reuse(query);
                                }
                            }
                            finally {
                                pc.outputEnd();
                            }
                            pc.write("\r\n\t\t\t\t\t");
                            // Any one of three conditions enters the defeat branch: power below
                            // 1E8, planetcount below 10000, or colonycount equal to 0. Power 5E7
                            // with 20000 planets and 3 colonies enters it through the power test
                            // alone.
                            if (Operator.compare(pc.get(pc.us().getCollection( keys[ 24 ]),keys[25]),1E8)<0
                                    || Operator.compare(pc.get(pc.us().getCollection( keys[ 24 ]),keys[26]),10000.0)<0
                                    || Operator.compare(pc.get(pc.us().getCollection( keys[ 24 ]),keys[27]),0.0)==0){
                                pc.write("\r\n\r\n\t\t\t\t\t\t\r\n\r\n\t\t\t\t\t\t\t");
                                pc.outputStart();
                                try {
                                    Query query = (Query) ((PageContextImpl)pc)
                                        .use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/s_useronline_refresh.cfm:65");
                                    try {
                                        query.hasBody(true);
                                        query.setDatasource(pc.us().get( keys[ 1 ]));
                                        query.setName("uw");
                                        int queryStart=query.doStartTag();
                                        if(queryStart!=Tag.SKIP_BODY) {
                                            pc.initBody(query,queryStart);
                                            try{
                                                do {
                                                    // uw is the user's user_win row with the highest id.
                                                    // Its datestart feeds the rating, and its id picks
                                                    // the row closed below.
                                                    pc.write("select * from user_win where userid=");
                                                    pc.writePSQ(Caster.toString(pc.us().get( keys[ 16 ])));
                                                    pc.write(" order by id desc limit 1");
                                                } while(query.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
                                            } catch(Throwable t) {
                                                query.doCatch(t);
                                            } finally {
                                                if(queryStart!=Tag.EVAL_BODY_INCLUDE) pc.popBody();
                                                query.doFinally();
                                            }
                                        }
                                        if(query.doEndTag()==Tag.SKIP_PAGE){
                                            throw Abort.newInstance(Abort.SCOPE_PAGE);
                                        }
                                    } finally {
                                        ((PageContextImpl)pc).reuse(query);
                                    }
                                }
                                finally {
                                    pc.outputEnd();
                                }
                                pc.write("\r\n\t\t\t\t\t\t\t");
                                pc.outputStart();
                                try {
                                    Query query = (Query) ((PageContextImpl)pc)
                                        .use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/s_useronline_refresh.cfm:66");
                                    try {
                                        query.hasBody(true);
                                        query.setDatasource(pc.us().get( keys[ 1 ]));
                                        query.setName("uf");
                                        int queryStart=query.doStartTag();
                                        if(queryStart!=Tag.SKIP_BODY) {
                                            pc.initBody(query,queryStart);
                                            try{
                                                do {
                                                    // uf lists the nics of all users with the fed id in
                                                    // V3, highest power first. That order becomes the
                                                    // order of the names stored as fedmember.
                                                    pc.write("select nic from `user` where fedid=");
                                                    pc.writePSQ(Caster.toString(pc.us().get( keys[ 17 ])));
                                                    pc.write(" order by power desc");
                                                } while(query.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
                                            } catch(Throwable t) {
                                                query.doCatch(t);
                                            } finally {
                                                if(queryStart!=Tag.EVAL_BODY_INCLUDE) pc.popBody();
                                                query.doFinally();
                                            }
                                        }
                                        if(query.doEndTag()==Tag.SKIP_PAGE){
                                            throw Abort.newInstance(Abort.SCOPE_PAGE);
                                        }
                                    } finally {
                                        ((PageContextImpl)pc).reuse(query);
                                    }
                                }
                                finally {
                                    pc.outputEnd();
                                }
                                pc.write("\r\n\t\t\t\t\t\t\t");
                                // TEMPRATING is the number of minutes from uw.datestart to now, so
                                // a start 90 minutes ago gives 90. It is written as the user_win
                                // rating.
                                pc.us().set(keys[28],Caster.toRef(DateDiff.call(pc,"n",Caster.toDate(pc.get(pc.us().getCollection( keys[ 29 ]),keys[30]), pc.getTimeZone()),Now.call(pc))));
                                pc.write("\r\n\t\t\t\t\t\t\t");
                                // TEMPFEDMEMBER joins the uf nics with a comma and a space, so
                                // nics A and B give 'A, B'.
                                pc.us().set(keys[31],ValueList.call(pc,Caster.toQueryColumn(pc.getCollection(pc.us().getCollection( keys[ 32 ]),keys[33]),pc), ", "));
                                pc.write("\r\n\t\t\t\t\t\t\t");
                                // TEMPR_PROJECT starts as the user's r_project list and is edited
                                // before being written back to the user row.
                                pc.us().set(keys[34],pc.get(pc.us().getCollection( keys[ 24 ]),keys[35]));
                                pc.write("\r\n\t\t\t\t\t\t\t");
                                // removes projects 200-202 and adds 203
                                if (Operator.compare(ListFind.call(pc,Caster.toString(pc.us().get( keys[ 34 ])),"200",","),0.0)>0){
                                    pc.write("\r\n\t\t\t\t\t\t\t\t");
                                    // ListFind returns the 1-based position of the first match or
                                    // 0, and ListDeleteAt removes that position, so only the first
                                    // occurrence of each id goes. For example '12,200,45,202'
                                    // becomes '12,45,202', then '12,45', and finally '12,45,203'
                                    // after the append.
                                    pc.us().set(keys[34],ListDeleteAt.call(pc,Caster.toString(pc.us().get( keys[ 34 ])),
                                        ListFind.call(pc,Caster.toString(pc.us().get( keys[ 34 ])),"200",","),","));
                                    pc.write("\r\n\t\t\t\t\t\t\t");
                                }
                                pc.write("\r\n\t\t\t\t\t\t\t");
                                if (Operator.compare(ListFind.call(pc,Caster.toString(pc.us().get( keys[ 34 ])),"201",","),0.0)>0){
                                    pc.write("\r\n\t\t\t\t\t\t\t\t");
                                    pc.us().set(keys[34],ListDeleteAt.call(pc,Caster.toString(pc.us().get( keys[ 34 ])),
                                        ListFind.call(pc,Caster.toString(pc.us().get( keys[ 34 ])),"201",","),","));
                                    pc.write("\r\n\t\t\t\t\t\t\t");
                                }
                                pc.write("\r\n\t\t\t\t\t\t\t");
                                if (Operator.compare(ListFind.call(pc,Caster.toString(pc.us().get( keys[ 34 ])),"202",","),0.0)>0){
                                    pc.write("\r\n\t\t\t\t\t\t\t\t");
                                    pc.us().set(keys[34],ListDeleteAt.call(pc,Caster.toString(pc.us().get( keys[ 34 ])),
                                        ListFind.call(pc,Caster.toString(pc.us().get( keys[ 34 ])),"202",","),","));
                                    pc.write("\r\n\t\t\t\t\t\t\t");
                                }
                                pc.write("\r\n\t\t\t\t\t\t\t");
                                // ListAppend adds 203 without checking whether it is already in
                                // the list.
                                pc.us().set(keys[34],ListAppend.call(pc,Caster.toString(pc.us().get( keys[ 34 ])),"203",","));
                                pc.write("\r\n\r\n\t\t\t\t\t\t\t");
                                pc.outputStart();
                                try {
                                    Query query = (Query) ((PageContextImpl)pc)
                                        .use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/s_useronline_refresh.cfm:81");
                                    try {
                                        query.hasBody(true);
                                        query.setDatasource(pc.us().get( keys[ 1 ]));
                                        // This unnamed query sends several statements in one body,
                                        // so it needs a datasource that accepts multiple
                                        // statements per call. The values come from TEMPSERVER,
                                        // V2, the edited project list, TEMPRATING, TEMPFEDMEMBER
                                        // and uw.id.
                                        int queryStart=query.doStartTag();
                                        if(queryStart!=Tag.SKIP_BODY) {
                                            pc.initBody(query,queryStart);
                                            try{
                                                do {
                                                    // Clearing list1 of row TEMPSERVER + 10 empties the
                                                    // source of V1 to V6. The next processing pass finds
                                                    // no fifth value for this server and leaves its flag
                                                    // at 0.
                                                    pc.write("update cluster_cache set list1='' where id=");
                                                    pc.writePSQ(Caster.toString(pc.us().get( keys[ 10 ])));
                                                    pc.write("+10;\r\n\t\t\t\t\t\t\tinsert into eventp (server,datetime,name) values (");
                                                    pc.writePSQ(Caster.toString(pc.us().get( keys[ 10 ])));
                                                    pc.write(",");
                                                    pc.writePSQ(Caster.toString(Now.call(pc)));
                                                    pc.write(",'<u>");
                                                    // The event text embeds tu's nic after
                                                    // HTMLEditFormat, so markup characters in a nic are
                                                    // escaped inside the <u> element.
                                                    pc.writePSQ(HTMLEditFormat.call(pc,Caster.toString(pc.get(pc.us().getCollection( keys[ 24 ]),keys[33]))));
                                                    pc.write("</u> was defeated, Overmind project destroyed & Galactic Crisis ends...');\r\n\t\t\t\t\t\t\t\tdelete from col");
                                                    // The col table name is 'col' plus the last
                                                    // character of V2 plus TEMPSERVER. User 4537 on
                                                    // server 1 gives col71.
                                                    pc.writePSQ(Right.call(pc,Caster.toString(pc.us().get( keys[ 16 ])),1.0));
                                                    pc.writePSQ(Caster.toString(pc.us().get( keys[ 10 ])));
                                                    pc.write(" where userid=");
                                                    pc.writePSQ(Caster.toString(pc.us().get( keys[ 16 ])));
                                                    pc.write(" and type>900;\r\n\t\t\t\t\t\t\t\t\tupdate col");
                                                    pc.writePSQ(Right.call(pc,Caster.toString(pc.us().get( keys[ 16 ])),1.0));
                                                    pc.writePSQ(Caster.toString(pc.us().get( keys[ 10 ])));
                                                    pc.write(" set userid=");
                                                    pc.writePSQ(Caster.toString(pc.us().get( keys[ 16 ])));
                                                    pc.write(" where userid=");
                                                    pc.writePSQ(Caster.toString(pc.us().get( keys[ 10 ])));
                                                    // The user's tasklog becomes ',13'. The user row
                                                    // gets shipupdate plus one, the edited project list,
                                                    // planetlost 99 and a protection time of now.
                                                    pc.write(" and type<900;\r\n\t\t\t\t\t\t\t\t\t\tupdate user_online set tasklog=',13' where id=");
                                                    pc.writePSQ(Caster.toString(pc.us().get( keys[ 16 ])));
                                                    pc.write(";\r\n\t\t\t\t\t\t\t\t\t\t\tupdate `user` set shipupdate=shipupdate+1, r_project='");
                                                    pc.writePSQ(Caster.toString(pc.us().get( keys[ 34 ])));
                                                    pc.write("' ,planetlost=99, protection=");
                                                    pc.writePSQ(Caster.toString(Now.call(pc)));
                                                    pc.write(" where id=");
                                                    pc.writePSQ(Caster.toString(pc.us().get( keys[ 16 ])));
                                                    pc.write(";\r\n\t\t\t\t\t\t\t\t\t\t\t\tupdate user_win set dateend=");
                                                    pc.writePSQ(Caster.toString(Now.call(pc)));
                                                    pc.write(", rating=");
                                                    pc.writePSQ(Caster.toString(pc.us().get( keys[ 28 ])));
                                                    pc.write(", fedmember='");
                                                    pc.writePSQ(Caster.toString(pc.us().get( keys[ 31 ])));
                                                    // The user_win row closed is matched by the id read
                                                    // into uw, not by user id.
                                                    pc.write("' where id=");
                                                    pc.writePSQ(Caster.toString(pc.get(pc.us().getCollection( keys[ 29 ]),KeyConstants._ID)));
                                                    pc.write(";\r\n\t\t\t\t\t\t\t\t\t\t\t\tdelete from project_user where userid=");
                                                    pc.writePSQ(Caster.toString(pc.us().get( keys[ 16 ])));
                                                    // Project rows 200 to 202 are deleted for this user.
                                                    // Rows 201 and 202 are deleted for every user whose
                                                    // server equals TEMPSERVER.
                                                    pc.write(" and project in (200,201,202);\r\n\t\t\t\t\t\t\t\t\t\t\t\tdelete from project_user where project in (201,202) and userid in (select id from `user` where server=");
                                                    pc.writePSQ(Caster.toString(pc.us().get( keys[ 10 ])));
                                                    pc.write(")\r\n\t\t\t\t\t\t\t\t\t\t\t\t\t");
                                                } while(query.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
                                            } catch(Throwable t) {
                                                query.doCatch(t);
                                            } finally {
                                                if(queryStart!=Tag.EVAL_BODY_INCLUDE) pc.popBody();
                                                query.doFinally();
                                            }
                                        }
                                        if(query.doEndTag()==Tag.SKIP_PAGE){
                                            throw Abort.newInstance(Abort.SCOPE_PAGE);
                                        }
                                    } finally {
                                        ((PageContextImpl)pc).reuse(query);
                                    }
                                }
                                finally {
                                    pc.outputEnd();
                                }
                                pc.write("\r\n\t\t\t\t\t\t\t");
                                Lock uwResetLock = (Lock) ((PageContextImpl)pc)
                                    .use("lucee.runtime.tag.Lock", "cflock", 0, "/var/www/html/ucc/s_useronline_refresh.cfm:91");
                                try {
                                    // After the database changes, the same exclusive per-server
                                    // lock resets the flag to 0 and empties all seven uw entries.
                                    // A reader holding the read lock sees either the old set or
                                    // the cleared one.
                                    uwResetLock.setName(Caster.toString(pc.applicationScope().get( keys[ 3 ])).concat("_uw").concat(Caster.toString(pc.us().get(keys[10]))));
                                    uwResetLock.setType("Exclusive");
                                    uwResetLock.setTimeout("30");
                                    uwResetLock.setId("20761");
                                    int lockDoStartTag = uwResetLock.doStartTag();
                                    if(lockDoStartTag!=Tag.SKIP_BODY) {
                                        pc.initBody(uwResetLock,lockDoStartTag);
                                        try {
                                            do {
                                                pc.write("\r\n\t\t\t\t\t\t\t\t");
                                                pc.setVariable("application.uwflag".concat(Caster.toString(pc.us().get( keys[ 10 ]))),ConstantsDouble._0);
                                                pc.setVariable("application.uw".concat(Caster.toString(pc.us().get( keys[ 10 ]))).concat("_datetime"),"");
                                                pc.setVariable("application.uw".concat(Caster.toString(pc.us().get( keys[ 10 ]))).concat("_start"),"");
                                                pc.setVariable("application.uw".concat(Caster.toString(pc.us().get( keys[ 10 ]))).concat("_userid"),"");
                                                pc.setVariable("application.uw".concat(Caster.toString(pc.us().get( keys[ 10 ]))).concat("_fedid"),"");
                                                pc.setVariable("application.uw".concat(Caster.toString(pc.us().get( keys[ 10 ]))).concat("_maxid"),"");
                                                pc.setVariable("application.uw".concat(Caster.toString(pc.us().get( keys[ 10 ]))).concat("_status"),"");
                                                pc.setVariable("application.uw".concat(Caster.toString(pc.us().get( keys[ 10 ]))).concat("_server"),"");
                                                pc.write("\r\n\t\t\t\t\t\t\t");
                                            } while(uwResetLock.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
                                        }
                                        catch(Throwable t){
                                            uwResetLock.doCatch(t);
                                        }
                                        finally {
                                            if(lockDoStartTag!=Tag.EVAL_BODY_INCLUDE)pc.popBody();
                                            uwResetLock.doFinally();
                                        }
                                    }
                                    if(uwResetLock.doEndTag()==Tag.SKIP_PAGE){
                                        throw Abort.newInstance(Abort.SCOPE_PAGE);
                                    }
                                }
                                finally {
                                    ((PageContextImpl)pc).reuse(uwResetLock);
                                }
                                pc.write("\r\n\t\t\t\t\t\t\t\r\n\t\t\t\t\t\t\t\t");
                                Http http = (Http) ((PageContextImpl)pc)
                                    .use("lucee.runtime.tag.Http", "cfhttp", 0, "/var/www/html/ucc/s_useronline_refresh.cfm:106");
                                try {
                                    http.hasBody(true);
                                    // The request goes to s_useronline_refresh.cfm with uwflag set
                                    // to a random whole number from 1 to 9999. code is Fix of a
                                    // second, independent draw times 3, so a draw of 1234 gives
                                    // 3702. The uwflag parameter makes the receiving page take the
                                    // processing branch.
                                    http.setUrl("https://game.example/s_useronline_refresh.cfm?uwflag="
                                        .concat(Caster.toString(Caster.toRef(RandRange.call(pc,1.0,9999.0))))
                                        .concat("&code=")
                                        .concat(Caster.toString(Caster.toRef(Fix.call(pc,Caster.toDoubleValue(Operator.multiplyRef(Caster.toRef(RandRange.call(pc,1.0,9999.0)),ConstantsDouble._3)))))));
                                    int httpDoStartTag = http.doStartTag();
                                    if(httpDoStartTag!=Tag.SKIP_BODY) {
                                        pc.initBody(http,httpDoStartTag);
                                        try {
                                            // The body loop only drains doAfterBody. Unlike the
                                            // lock and query blocks there is no doCatch or
                                            // doFinally call, so an exception propagates once
                                            // popBody has run.
                                            while(http.doAfterBody()==IterationTag.EVAL_BODY_AGAIN) {}
                                        }
                                        finally {
                                            if(httpDoStartTag!=Tag.EVAL_BODY_INCLUDE)pc.popBody();
                                        }
                                    }
                                    if(http.doEndTag()==Tag.SKIP_PAGE){
                                        throw Abort.newInstance(Abort.SCOPE_PAGE);
                                    }
                                }
                                finally {
                                    ((PageContextImpl)pc).reuse(http);
                                }
                                pc.write("\r\n\t\t\t\t\t\t\t\r\n\t\t\t\t\t\t\r\n\r\n\t\t\t\t\t\t");
                            }
                            pc.write("\r\n\t\t\t\t\t");
                        }
                        pc.write("\r\n\r\n\t\t\t");
                    }
                    pc.write("\r\n\t\t");
                }
            }
            finally {
                // Restoring the saved row and popping u stops later unqualified names from
                // resolving against u's columns.
                uwQuery.go(savedRow,pcId);
                pc.us().removeQuery();
                NumberIterator.release(qryLoop);
            }
        }
        pc.write("\r\n\t");
    }
    pc.write("\r\n\r\n\r\n\t");
    // This read-only lock on APPLICATIONNAME_clustercache0 pairs with the exclusive timestamp
    // update further down, which uses the same name.
    Lock cacheReadLock = (Lock) ((PageContextImpl)pc)
        .use("lucee.runtime.tag.Lock", "cflock", 0, "/var/www/html/ucc/s_useronline_refresh.cfm:118");
    try {
        cacheReadLock.setName(Caster.toString(pc.applicationScope().get( keys[ 3 ])).concat("_clustercache0"));
        cacheReadLock.setType("ReadOnly");
        cacheReadLock.setTimeout("30");
        cacheReadLock.setId("56174");
        int lockDoStartTag = cacheReadLock.doStartTag();
        if(lockDoStartTag!=Tag.SKIP_BODY) {
            pc.initBody(cacheReadLock,lockDoStartTag);
            try {
                do {
                    pc.write("\r\n\t\t");
                    // TEMP_DATETIME is the stored refresh time. When none is stored it is two days
                    // ago, 172800 seconds, so the 60-second test below passes.
                    if (ParameterExists.call(pc,"application.CLUSTERCACHE0")){
                        pc.write("\r\n\t\t\t");
                        pc.us().set(keys[36],pc.applicationScope().get( keys[ 37 ]));
                        pc.write("\r\n\t\t");
                    }
                    else{
                        pc.write("\r\n\t\t\t");
                        pc.us().set(keys[36],DateAdd.call(pc,"d",-2.0,Now.call(pc)));
                        pc.write("\r\n\t\t");
                    }
                    pc.write("\r\n\t");
                } while(cacheReadLock.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
            }
            catch(Throwable t){
                cacheReadLock.doCatch(t);
            }
            finally {
                if(lockDoStartTag!=Tag.EVAL_BODY_INCLUDE)pc.popBody();
                cacheReadLock.doFinally();
            }
        }
        if(cacheReadLock.doEndTag()==Tag.SKIP_PAGE){
            throw Abort.newInstance(Abort.SCOPE_PAGE);
        }
    }
    finally {
        ((PageContextImpl)pc).reuse(cacheReadLock);
    }
    pc.write("\r\n\t");
    // The refresh runs when more than 60 seconds have passed since TEMP_DATETIME or url.FORCE is
    // present. A stamp 45 seconds old without FORCE goes to the else branch, which only records
    // lastupdate2.
    if (Operator.compare(DateDiff.call(pc,"s",Caster.toDate(pc.us().get( keys[ 36 ]), pc.getTimeZone()),Now.call(pc)),60.0)>0 || ParameterExists.call(pc,"url.FORCE")){
        pc.write("\r\n\r\n\t\t");
        pc.outputStart();
        try {
            Query query = (Query) ((PageContextImpl)pc)
                .use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/s_useronline_refresh.cfm:127");
            try {
                query.hasBody(true);
                query.setDatasource(pc.us().get( keys[ 1 ]));
                query.setName("get");
                int queryStart=query.doStartTag();
                if(queryStart!=Tag.SKIP_BODY) {
                    pc.initBody(query,queryStart);
                    try{
                        do {
                            // Rows not accessed in the last 30 minutes are removed before anything
                            // is counted, so the counts below exclude them.
                            pc.write("delete from user_online where lastaccess<DATE_ADD(now(),INTERVAL -30 MINUTE)");
                        } while(query.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
                    } catch(Throwable t) {
                        query.doCatch(t);
                    } finally {
                        if(queryStart!=Tag.EVAL_BODY_INCLUDE) pc.popBody();
                        query.doFinally();
                    }
                }
                if(query.doEndTag()==Tag.SKIP_PAGE){
                    throw Abort.newInstance(Abort.SCOPE_PAGE);
                }
            } finally {
                ((PageContextImpl)pc).reuse(query);
            }
        }
        finally {
            pc.outputEnd();
        }
        pc.write("\r\n\r\n\t\t");
        // The timestamp is set right after the delete and before the counts are read. A request
        // that reads CLUSTERCACHE0 after this point within 60 seconds takes the else branch.
        Lock cacheWriteLock = (Lock) ((PageContextImpl)pc)
            .use("lucee.runtime.tag.Lock", "cflock", 0, "/var/www/html/ucc/s_useronline_refresh.cfm:129");
        try {
            cacheWriteLock.setName(Caster.toString(pc.applicationScope().get( keys[ 3 ])).concat("_clustercache0"));
            cacheWriteLock.setType("Exclusive");
            cacheWriteLock.setTimeout("30");
            cacheWriteLock.setId("17135");
            int lockDoStartTag = cacheWriteLock.doStartTag();
            if(lockDoStartTag!=Tag.SKIP_BODY) {
                pc.initBody(cacheWriteLock,lockDoStartTag);
                try {
                    do {
                        pc.write("\r\n\t\t\t");
                        pc.applicationScope().set( keys[ 37 ],Now.call(pc));
                        pc.write("\r\n\t\t");
                    } while(cacheWriteLock.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
                }
                catch(Throwable t){
                    cacheWriteLock.doCatch(t);
                }
                finally {
                    if(lockDoStartTag!=Tag.EVAL_BODY_INCLUDE)pc.popBody();
                    cacheWriteLock.doFinally();
                }
            }
            if(cacheWriteLock.doEndTag()==Tag.SKIP_PAGE){
                throw Abort.newInstance(Abort.SCOPE_PAGE);
            }
        }
        finally {
            ((PageContextImpl)pc).reuse(cacheWriteLock);
        }
        pc.write("\r\n\t\t");
        pc.outputStart();
        try {
            Query query = (Query) ((PageContextImpl)pc)
                .use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/s_useronline_refresh.cfm:132");
            try {
                query.hasBody(true);
                query.setDatasource(pc.us().get( keys[ 1 ]));
                query.setName("get");
                int queryStart=query.doStartTag();
                if(queryStart!=Tag.SKIP_BODY) {
                    pc.initBody(query,queryStart);
                    try{
                        do {
                            // Both columns count every user_online row, so this and total carry
                            // the same number. Each is stored under its own application key.
                            pc.write("select (select count(id) from user_online) as this, count(id) as total from user_online");
                        } while(query.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
                    } catch(Throwable t) {
                        query.doCatch(t);
                    } finally {
                        if(queryStart!=Tag.EVAL_BODY_INCLUDE) pc.popBody();
                        query.doFinally();
                    }
                }
                if(query.doEndTag()==Tag.SKIP_PAGE){
                    throw Abort.newInstance(Abort.SCOPE_PAGE);
                }
            } finally {
                ((PageContextImpl)pc).reuse(query);
            }
        }
        finally {
            pc.outputEnd();
        }
        pc.write("\r\n\r\n\t\t");
        Lock onlineCountLock = (Lock) ((PageContextImpl)pc)
            .use("lucee.runtime.tag.Lock", "cflock", 0, "/var/www/html/ucc/s_useronline_refresh.cfm:134");
        try {
            onlineCountLock.setName(Caster.toString(pc.applicationScope().get( keys[ 3 ])).concat("_useronline"));
            onlineCountLock.setType("Exclusive");
            onlineCountLock.setTimeout("30");
            onlineCountLock.setId("22504");
            int lockDoStartTag = onlineCountLock.doStartTag();
            if(lockDoStartTag!=Tag.SKIP_BODY) {
                pc.initBody(onlineCountLock,lockDoStartTag);
                try {
                    do {
                        pc.write("\r\n\t\t\t");
                        // GC_USERONLINE_THIS and GC_USERONLINE_TOTAL are written under the
                        // exclusive _useronline lock, the same name that guards the id list below.
                        pc.applicationScope().set( keys[ 38 ],pc.get(pc.us().getCollection(KeyConstants._GET),KeyConstants._THIS));
                        pc.write("\r\n\t\t\t");
                        pc.applicationScope().set( keys[ 39 ],pc.get(pc.us().getCollection(KeyConstants._GET),keys[40]));
                        pc.write("\r\n\t\t");
                    } while(onlineCountLock.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
                }
                catch(Throwable t){
                    onlineCountLock.doCatch(t);
                }
                finally {
                    if(lockDoStartTag!=Tag.EVAL_BODY_INCLUDE)pc.popBody();
                    onlineCountLock.doFinally();
                }
            }
            if(onlineCountLock.doEndTag()==Tag.SKIP_PAGE){
                throw Abort.newInstance(Abort.SCOPE_PAGE);
            }
        }
        finally {
            ((PageContextImpl)pc).reuse(onlineCountLock);
        }
        pc.write("\r\n\r\n\t\t");
        pc.outputStart();
        try {
            Query query = (Query) ((PageContextImpl)pc)
                .use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/s_useronline_refresh.cfm:139");
            try {
                query.hasBody(true);
                query.setDatasource(pc.us().get( keys[ 1 ]));
                query.setName("get");
                int queryStart=query.doStartTag();
                if(queryStart!=Tag.SKIP_BODY) {
                    pc.initBody(query,queryStart);
                    try{
                        do {
                            // The id list uses a 25-minute window, narrower than the 30-minute
                            // delete above, so it can hold fewer ids than the counts.
                            pc.write("select id from user_online where lastaccess>DATE_ADD(now(),INTERVAL -25 MINUTE)");
                        } while(query.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
                    } catch(Throwable t) {
                        query.doCatch(t);
                    } finally {
                        if(queryStart!=Tag.EVAL_BODY_INCLUDE) pc.popBody();
                        query.doFinally();
                    }
                }
                if(query.doEndTag()==Tag.SKIP_PAGE){
                    throw Abort.newInstance(Abort.SCOPE_PAGE);
                }
            } finally {
                ((PageContextImpl)pc).reuse(query);
            }
        }
        finally {
            pc.outputEnd();
        }
        pc.write("\r\n\r\n\t\t");
        Lock onlineListLock = (Lock) ((PageContextImpl)pc)
            .use("lucee.runtime.tag.Lock", "cflock", 0, "/var/www/html/ucc/s_useronline_refresh.cfm:141");
        try {
            onlineListLock.setName(Caster.toString(pc.applicationScope().get( keys[ 3 ])).concat("_useronline"));
            onlineListLock.setType("Exclusive");
            onlineListLock.setTimeout("30");
            onlineListLock.setId("28804");
            int lockDoStartTag = onlineListLock.doStartTag();
            if(lockDoStartTag!=Tag.SKIP_BODY) {
                pc.initBody(onlineListLock,lockDoStartTag);
                try {
                    do {
                        pc.write("\r\n\t\t\t");
                        // The id list is wrapped in commas on both sides. Ids 3 and 8 give
                        // ',3,8,', and a query with no rows gives ',,'.
                        pc.applicationScope().set( keys[ 41 ],",".concat(ValueList.call(pc,Caster.toQueryColumn(
                            pc.getCollection(pc.us().getCollection(KeyConstants._GET),KeyConstants._ID),pc), ",")).concat(","));
                        pc.write("\r\n\t\t");
                    } while(onlineListLock.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
                }
                catch(Throwable t){
                    onlineListLock.doCatch(t);
                }
                finally {
                    if(lockDoStartTag!=Tag.EVAL_BODY_INCLUDE)pc.popBody();
                    onlineListLock.doFinally();
                }
            }
            if(onlineListLock.doEndTag()==Tag.SKIP_PAGE){
                throw Abort.newInstance(Abort.SCOPE_PAGE);
            }
        }
        finally {
            ((PageContextImpl)pc).reuse(onlineListLock);
        }
        pc.write("\r\n\r\n\t\t");
        pc.outputStart();
        try {
            Query query = (Query) ((PageContextImpl)pc)
                .use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/s_useronline_refresh.cfm:145");
            try {
                query.hasBody(true);
                query.setDatasource(pc.us().get( keys[ 1 ]));
                query.setName("clustedr");
                int queryStart=query.doStartTag();
                if(queryStart!=Tag.SKIP_BODY) {
                    pc.initBody(query,queryStart);
                    try{
                        do {
                            // clustedr holds the datetime of cluster_cache row 1. That value
                            // decides below whether the cluster list is rebuilt or copied.
                            pc.write("select datetime from cluster_cache where id=1");
                        } while(query.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
                    } catch(Throwable t) {
                        query.doCatch(t);
                    } finally {
                        if(queryStart!=Tag.EVAL_BODY_INCLUDE) pc.popBody();
                        query.doFinally();
                    }
                }
                if(query.doEndTag()==Tag.SKIP_PAGE){
                    throw Abort.newInstance(Abort.SCOPE_PAGE);
                }
            } finally {
                ((PageContextImpl)pc).reuse(query);
            }
        }
        finally {
            pc.outputEnd();
        }
        pc.write("\r\n\t\t");
        // The list is rebuilt when that datetime is more than 5 minutes old or url.FORCE is
        // present. At 7 minutes it is rebuilt; at 3 minutes list1 is copied into CLUSTERCACHE1A.
        if (Operator.compare(DateDiff.call(pc,"n",Caster.toDate(pc.get(pc.us().getCollection( keys[ 42 ]),keys[22]), pc.getTimeZone()),Now.call(pc)),5.0)>0 || ParameterExists.call(pc,"url.FORCE")){
            pc.write("\r\n\t\t\t");
            pc.outputStart();
            try {
                Query query = (Query) ((PageContextImpl)pc)
                    .use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/s_useronline_refresh.cfm:147");
                try {
                    query.hasBody(true);
                    query.setDatasource(pc.us().get( keys[ 1 ]));
                    query.setName("get");
                    int queryStart=query.doStartTag();
                    if(queryStart!=Tag.SKIP_BODY) {
                        pc.initBody(query,queryStart);
                        try{
                            do {
                                // get now has one row per cluster, with its user count in total
                                // and the cluster column aliased clustedr.
                                pc.write("select count(id) as total,cluster as clustedr from user_online group by cluster");
                            } while(query.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
                        } catch(Throwable t) {
                            query.doCatch(t);
                        } finally {
                            if(queryStart!=Tag.EVAL_BODY_INCLUDE) pc.popBody();
                            query.doFinally();
                        }
                    }
                    if(query.doEndTag()==Tag.SKIP_PAGE){
                        throw Abort.newInstance(Abort.SCOPE_PAGE);
                    }
                } finally {
                    ((PageContextImpl)pc).reuse(query);
                }
            }
            finally {
                pc.outputEnd();
            }
            pc.write("\r\n\r\n\r\n\t\t\t");
            // Same query-loop pattern as for u. CLUSTEDR and TOTAL are read unqualified while get
            // is pushed on the query stack, and the finally block restores the row and pops the
            // stack.
            lucee.runtime.type.Query onlineQuery = pc.getQuery("get");
            int pcId = pc.getId();
            int savedRow = onlineQuery.getCurrentrow(pcId);
            if (onlineQuery.getRecordcount()>0){
                int firstRow = 1;
                NumberIterator qryLoop = NumberIterator.load(firstRow, onlineQuery.getRecordcount());
                pc.us().addQuery(onlineQuery);
                int currRow = firstRow-1;
                try {
                    while(qryLoop.isValid(currRow+1) && onlineQuery.go(qryLoop.current(),pcId)) {
                        currRow = qryLoop.current();
                        // c_<cluster> holds the number of users online in that cluster
                        pc.setVariable("c_".concat(Caster.toString(pc.us().get( keys[ 42 ]))),pc.us().get(keys[40]));
                    }
                }
                finally {
                    onlineQuery.go(savedRow,pcId);
                    pc.us().removeQuery();
                    NumberIterator.release(qryLoop);
                }
            }
            pc.write("\r\n\t\t\t");
            SaveContent tag = (SaveContent) ((PageContextImpl)pc)
                .use("lucee.runtime.tag.SaveContent", "cfsavecontent", 0, "/var/www/html/ucc/s_useronline_refresh.cfm:151");
            try {
                // Everything written inside this block is captured into tempcontent instead of the
                // response.
                tag.setVariable("tempcontent");
                int tagDoStartTag = tag.doStartTag();
                if(tagDoStartTag!=Tag.SKIP_BODY) {
                    pc.initBody(tag,tagDoStartTag);
                    try {
                        do {
                            pc.write("\r\n\t\t\t");
                            pc.outputStart();
                            try {
                                pc.write("\r\n\t\t\t\t");
                                // Cluster ids come from application.EA_CLUSTER_LIST with empty
                                // entries dropped. For each id i, the names
                                // application.ea_cluster<i>_detail, _region, _country and _url are
                                // built at run time.
                                Array clusters = ListUtil.listToArrayRemoveEmpty(Caster.toString(pc.applicationScope().get( keys[ 43 ])),",");
                                int len = clusters.size();
                                VariableReference itemRef = VariableInterpreter.getVariableReference(pc,"i");
                                for(int index = 1;index<=len;index++) {
                                    itemRef.set(pc,clusters.getE(index));
                                    pc.write("\r\n");
                                    // A cluster without an _url entry is listed as Offline, with
                                    // no link and no user count.
                                    if (!IsDefined.call(pc,"application.ea_cluster".concat(Caster.toString(pc.us().get(KeyConstants._I))).concat("_url"))){
                                        pc.write("\r\n<font class=cg><u>");
                                        pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.ea_cluster".concat(Caster.toString(pc.us().get(KeyConstants._I))).concat("_detail")})));
                                        pc.write("</u><br>\r\n<font class=fs>");
                                        // Region and country are shown only when _region is not
                                        // the empty string. _country is then read through Evaluate
                                        // without its own existence check.
                                        if (Operator.compare(Evaluate.call(pc,new Object[]{"application.ea_cluster".concat(Caster.toString(pc.us().get(KeyConstants._I))).concat("_region")}),"")!=0){
                                            pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.ea_cluster".concat(Caster.toString(pc.us().get(KeyConstants._I))).concat("_region")})));
                                            pc.write(" > ");
                                            pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.ea_cluster".concat(Caster.toString(pc.us().get(KeyConstants._I))).concat("_country")})));
                                            pc.write("<br>");
                                        }
                                        // The spacer image path is IDIR followed by sp_.gif, so
                                        // the prefix chosen from GTM and IMAGELOC decides where it
                                        // loads from.
                                        pc.write("\r\n<font class=cg>Offline</font></font><br><img src=");
                                        pc.write(Caster.toString(pc.us().get( keys[ 5 ])));
                                        pc.write("sp_.gif height=8><br>\r\n");
                                    }
                                    else{
                                        pc.write("\r\n<a href=http://");
                                        pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.ea_cluster".concat(Caster.toString(pc.us().get(KeyConstants._I))).concat("_url")})));
                                        pc.write(">");
                                        pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.ea_cluster".concat(Caster.toString(pc.us().get(KeyConstants._I))).concat("_detail")})));
                                        pc.write("<br>\r\n<font class=fs color=silver>");
                                        if (Operator.compare(Evaluate.call(pc,new Object[]{"application.ea_cluster".concat(Caster.toString(pc.us().get(KeyConstants._I))).concat("_region")}),"")!=0){
                                            pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.ea_cluster".concat(Caster.toString(pc.us().get(KeyConstants._I))).concat("_region")})));
                                            pc.write("<font class=cg> > ");
                                            pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.ea_cluster".concat(Caster.toString(pc.us().get(KeyConstants._I))).concat("_country")})));
                                            pc.write("<br>");
                                        }
                                        pc.write("\r\n<font color=silver>");
                                        // c_<i> exists only for clusters that had a row in get. A
                                        // cluster with no user_online rows takes the else branch
                                        // and shows 0 with the langc2424 text.
                                        if (IsDefined.call(pc,"c_".concat(Caster.toString(pc.us().get(KeyConstants._I))))){
                                            pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"c_".concat(Caster.toString(pc.us().get(KeyConstants._I)))})));
                                            pc.write(" ");
                                            // A count of 12 writes '12 ' followed by the value of
                                            // application.langc2423_ plus XW.
                                            pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc2423_".concat(Caster.toString(pc.us().get( keys[ 0 ])))})));
                                        }
                                        else{
                                            pc.write("0 ");
                                            pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc2424_".concat(Caster.toString(pc.us().get( keys[ 0 ])))})));
                                        }
                                        pc.write(" </font> ");
                                        pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc2425_".concat(Caster.toString(pc.us().get( keys[ 0 ])))})));
                                        pc.write("</font></font></a><br><img src=");
                                        pc.write(Caster.toString(pc.us().get( keys[ 5 ])));
                                        pc.write("sp_.gif height=8><br>\r\n");
                                    }
                                    pc.write("\r\n\t\t\t\t");
                                }
                                // After the loop, a spacer and the langd1339 text for XW close the
                                // saved list.
                                pc.write("\r\n<img src=");
                                pc.write(Caster.toString(pc.us().get( keys[ 5 ])));
                                pc.write("sp_.gif height=8><br><font class=fsg>");
                                pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langd1339_".concat(Caster.toString(pc.us().get( keys[ 0 ])))})));
                                pc.write("</font>\r\n\t\t\t");
                            }
                            finally {
                                pc.outputEnd();
                            }
                            pc.write("\r\n\t\t\t");
                        } while(tag.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
                    }
                    catch(Throwable t){
                        tag.doCatch(t);
                    }
                    finally {
                        if(tagDoStartTag!=Tag.EVAL_BODY_INCLUDE)pc.popBody();
                        tag.doFinally();
                    }
                }
                if(tag.doEndTag()==Tag.SKIP_PAGE){
                    throw Abort.newInstance(Abort.SCOPE_PAGE);
                }
            }
            finally {
                ((PageContextImpl)pc).reuse(tag);
            }
            pc.write("\r\n\t\t\t");
            // CRLF pairs are removed first, then any remaining lone CR. 'a\r\nb\rc' becomes
            // 'ab\rc' and then 'abc', and lone LF characters stay.
            pc.us().set(keys[44],Replace.call(pc,Caster.toString(pc.us().get( keys[ 44 ])),"\r\n","","ALL"));
            pc.write("\r\n\t\t\t");
            pc.us().set(keys[44],Replace.call(pc,Caster.toString(pc.us().get( keys[ 44 ])),Chr.call(pc,13.0),"","ALL"));
            pc.write("\r\n\t\t\t");
            Lock listCacheLock = (Lock) ((PageContextImpl)pc)
                .use("lucee.runtime.tag.Lock", "cflock", 0, "/var/www/html/ucc/s_useronline_refresh.cfm:170");
            try {
                // An exclusive lock on _clustercache1 makes CLUSTERCACHE1A and CLUSTERCACHE1
                // change together.
                listCacheLock.setName(Caster.toString(pc.applicationScope().get( keys[ 3 ])).concat("_clustercache1"));
                listCacheLock.setType("Exclusive");
                listCacheLock.setTimeout("30");
                listCacheLock.setId("91593");
                int lockDoStartTag = listCacheLock.doStartTag();
                if(lockDoStartTag!=Tag.SKIP_BODY) {
                    pc.initBody(listCacheLock,lockDoStartTag);
                    try {
                        do {
                            pc.write("\r\n\t\t\t\t");
                            pc.applicationScope().set( keys[ 45 ],pc.us().get( keys[ 44 ]));
                            pc.write("\r\n\t\t\t\t");
                            pc.applicationScope().set( keys[ 46 ],Now.call(pc));
                            pc.write("\r\n\t\t\t");
                        } while(listCacheLock.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
                    }
                    catch(Throwable t){
                        listCacheLock.doCatch(t);
                    }
                    finally {
                        if(lockDoStartTag!=Tag.EVAL_BODY_INCLUDE)pc.popBody();
                        listCacheLock.doFinally();
                    }
                }
                if(listCacheLock.doEndTag()==Tag.SKIP_PAGE){
                    throw Abort.newInstance(Abort.SCOPE_PAGE);
                }
            }
            finally {
                ((PageContextImpl)pc).reuse(listCacheLock);
            }
            pc.write("\r\n\t\t\t");
            pc.outputStart();
            try {
                Query query = (Query) ((PageContextImpl)pc)
                    .use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/s_useronline_refresh.cfm:174");
                try {
                    query.hasBody(true);
                    query.setDatasource(pc.us().get( keys[ 1 ]));
                    query.setName("clust2er");
                    int queryStart=query.doStartTag();
                    if(queryStart!=Tag.SKIP_BODY) {
                        pc.initBody(query,queryStart);
                        try{
                            do {
                                // Row 1 of cluster_cache stores the rebuilt HTML and the time. The
                                // 5-minute test reads that time on later requests, and the else
                                // branch copies list1 back.
                                pc.write("update cluster_cache set list1='");
                                pc.writePSQ(Caster.toString(pc.us().get( keys[ 44 ])));
                                pc.write("',datetime=");
                                pc.writePSQ(Caster.toString(Now.call(pc)));
                                pc.write(" where id=1");
                            } while(query.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
                        } catch(Throwable t) {
                            query.doCatch(t);
                        } finally {
                            if(queryStart!=Tag.EVAL_BODY_INCLUDE) pc.popBody();
                            query.doFinally();
                        }
                    }
                    if(query.doEndTag()==Tag.SKIP_PAGE){
                        throw Abort.newInstance(Abort.SCOPE_PAGE);
                    }
                } finally {
                    ((PageContextImpl)pc).reuse(query);
                }
            }
            finally {
                pc.outputEnd();
            }
            pc.write("\r\n\t\t\t");
            pc.outputStart();
            try {
                // 'List Updated !' is written to the response, since the saved-content block has
                // already ended.
                pc.write("<br>List Updated !");
            }
            finally {
                pc.outputEnd();
            }
            pc.write("\r\n\t\t\t");
            // This replaces the CLUSTERCACHE1 value set under the lock with the datetime that
            // clustedr read before row 1 was updated.
            pc.applicationScope().set( keys[ 46 ],pc.get(pc.us().getCollection( keys[ 42 ]),keys[22]));
            pc.write("\r\n\t\t");
        }
        else{
            pc.write("\r\n\t\t\t");
            pc.outputStart();
            try {
                // Without a rebuild, cluster2 reads list1 from cluster_cache row 1. That stored
                // HTML becomes this application's copy.
                Query query = (Query) ((PageContextImpl)pc)
                    .use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/s_useronline_refresh.cfm:178");
                try {
                    query.hasBody(true);
                    query.setDatasource(pc.us().get( keys[ 1 ]));
                    query.setName("cluster2");
                    int queryStart=query.doStartTag();
                    if(queryStart!=Tag.SKIP_BODY) {
                        pc.initBody(query,queryStart);
                        try{
                            do {
                                pc.write("select list1 from cluster_cache where id=1");
                            } while(query.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
                        } catch(Throwable t) {
                            query.doCatch(t);
                        } finally {
                            if(queryStart!=Tag.EVAL_BODY_INCLUDE) pc.popBody();
                            query.doFinally();
                        }
                    }
                    if(query.doEndTag()==Tag.SKIP_PAGE){
                        throw Abort.newInstance(Abort.SCOPE_PAGE);
                    }
                } finally {
                    ((PageContextImpl)pc).reuse(query);
                }
            }
            finally {
                pc.outputEnd();
            }
            pc.write("\r\n\t\t\t");
            Lock listRestoreLock = (Lock) ((PageContextImpl)pc)
                .use("lucee.runtime.tag.Lock", "cflock", 0, "/var/www/html/ucc/s_useronline_refresh.cfm:179");
            try {
                listRestoreLock.setName(Caster.toString(pc.applicationScope().get( keys[ 3 ])).concat("_clustercache1"));
                listRestoreLock.setType("Exclusive");
                listRestoreLock.setTimeout("30");
                listRestoreLock.setId("33057");
                int lockDoStartTag = listRestoreLock.doStartTag();
                if(lockDoStartTag!=Tag.SKIP_BODY) {
                    pc.initBody(listRestoreLock,lockDoStartTag);
                    try {
                        do {
                            pc.write("\r\n\t\t\t\t");
                            // Only CLUSTERCACHE1A is replaced here; CLUSTERCACHE1 keeps its
                            // previous value.
                            pc.applicationScope().set( keys[ 45 ],pc.get(pc.us().getCollection( keys[ 48 ]),keys[21]));
                            pc.write("\r\n\r\n\t\t\t");
                        } while(listRestoreLock.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
                    }
                    catch(Throwable t){
                        listRestoreLock.doCatch(t);
                    }
                    finally {
                        if(lockDoStartTag!=Tag.EVAL_BODY_INCLUDE)pc.popBody();
                        listRestoreLock.doFinally();
                    }
                }
                if(listRestoreLock.doEndTag()==Tag.SKIP_PAGE){
                    throw Abort.newInstance(Abort.SCOPE_PAGE);
                }
            }
            finally {
                ((PageContextImpl)pc).reuse(listRestoreLock);
            }
            pc.write("\r\n\t\t");
        }
        pc.write("\r\n\t\t");
        pc.outputStart();
        try {
            Query query = (Query) ((PageContextImpl)pc)
                .use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/s_useronline_refresh.cfm:184");
            try {
                query.hasBody(true);
                query.setDatasource(pc.us().get( keys[ 1 ]));
                int queryStart=query.doStartTag();
                if(queryStart!=Tag.SKIP_BODY) {
                    pc.initBody(query,queryStart);
                    try{
                        do {
                            // After a full refresh, this application's cluster row, whose id is
                            // application.EA_CLUSTER, gets lastupdate1 set to now.
                            pc.write("update cluster set lastupdate1=");
                            pc.writePSQ(Caster.toString(Now.call(pc)));
                            pc.write(" where id=");
                            pc.writePSQ(Caster.toString(pc.applicationScope().get( keys[ 49 ])));
                        } while(query.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
                    } catch(Throwable t) {
                        query.doCatch(t);
                    } finally {
                        if(queryStart!=Tag.EVAL_BODY_INCLUDE) pc.popBody();
                        query.doFinally();
                    }
                }
                if(query.doEndTag()==Tag.SKIP_PAGE){
                    throw Abort.newInstance(Abort.SCOPE_PAGE);
                }
            } finally {
                ((PageContextImpl)pc).reuse(query);
            }
        }
        finally {
            pc.outputEnd();
        }
        pc.write("\r\n\t\t");
        pc.outputStart();
        try {
            pc.write("<br>");
            // Confirmation text for a full refresh, chosen by XW from application.langc2426_.
            pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc2426_".concat(Caster.toString(pc.us().get( keys[ 0 ])))})));
        }
        finally {
            pc.outputEnd();
        }
        pc.write("\r\n\t");
    }
    else{
        // Without a refresh, only lastupdate2 of the same cluster row is stamped and the langc2427
        // text for XW is shown.
        pc.write("\r\n\t\t");
        pc.outputStart();
        try {
            Query query = (Query) ((PageContextImpl)pc)
                .use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/s_useronline_refresh.cfm:187");
            try {
                query.hasBody(true);
                query.setDatasource(pc.us().get( keys[ 1 ]));
                int queryStart=query.doStartTag();
                if(queryStart!=Tag.SKIP_BODY) {
                    pc.initBody(query,queryStart);
                    try{
                        do {
                            pc.write("update cluster set lastupdate2=");
                            pc.writePSQ(Caster.toString(Now.call(pc)));
                            pc.write(" where id=");
                            pc.writePSQ(Caster.toString(pc.applicationScope().get( keys[ 49 ])));
                        } while(query.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
                    } catch(Throwable t) {
                        query.doCatch(t);
                    } finally {
                        if(queryStart!=Tag.EVAL_BODY_INCLUDE) pc.popBody();
                        query.doFinally();
                    }
                }
                if(query.doEndTag()==Tag.SKIP_PAGE){
                    throw Abort.newInstance(Abort.SCOPE_PAGE);
                }
            } finally {
                ((PageContextImpl)pc).reuse(query);
            }
        }
        finally {
            pc.outputEnd();
        }
        pc.write("\r\n\t\t");
        pc.outputStart();
        try {
            pc.write("<br>");
            pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc2427_".concat(Caster.toString(pc.us().get( keys[ 0 ])))})));
        }
        finally {
            pc.outputEnd();
        }
        pc.write("\r\n\t");
    }
    pc.write("\r\n");
}
pc.write("\r\n\r\n\r\n");
		return null;
	}

    /**
     * No functions are declared, so this hook returns null.
     */
    public final Object udfCall(PageContext pageContext,UDF udf, int index) throws Throwable {
		return null;
	}

	/**
	 * No threads are declared, so this hook does nothing.
	 */
	public final void threadCall(PageContext pageContext,int index) throws Throwable {
	}

	/**
	 * With no function arguments, the supplied default value is returned unchanged.
	 */
	public final Object udfDefaultValue(PageContext pageContext,int functionIndex, int argumentIndex, Object defaultValue) {
		return defaultValue;
	}

    /**
     * Builds the interned keys in the fixed order call() indexes into: keys[10] is TEMPSERVER,
     * keys[22] is DATETIME and keys[44] is TEMPCONTENT. An insert shifts every later index, so new
     * keys go at the end.
     */
    private final void initKeys(){

		keys=new Collection.Key[] {
			KeyImpl.intern("XW")
    		,KeyImpl.intern("DS")
    		,KeyImpl.intern("DS_UCC")
    		,KeyImpl.intern("APPLICATIONNAME")
    		,KeyImpl.intern("TEMP_SERVERSTARTFLAG")
    		,KeyImpl.intern("IDIR")
    		,KeyImpl.intern("GTM")
    		,KeyImpl.intern("IMAGELOC")
    		,KeyImpl.intern("S_GC__IMAGESLOW")
    		,KeyImpl.intern("UWFLAG")
    		,KeyImpl.intern("TEMPSERVER")
    		,KeyImpl.intern("UWFLAG0")
    		,KeyImpl.intern("UWFLAG1")
    		,KeyImpl.intern("UWFLAG2")
    		,KeyImpl.intern("RC")
    		,KeyImpl.intern("V1")
    		,KeyImpl.intern("V2")
    		,KeyImpl.intern("V3")
    		,KeyImpl.intern("V4")
    		,KeyImpl.intern("V5")
    		,KeyImpl.intern("V6")
    		,KeyImpl.intern("LIST1")
    		,KeyImpl.intern("DATETIME")
    		,KeyImpl.intern("userid")
    		,KeyImpl.intern("TU")
    		,KeyImpl.intern("POWER")
    		,KeyImpl.intern("PLANETCOUNT")
    		,KeyImpl.intern("COLONYCOUNT")
    		,KeyImpl.intern("TEMPRATING")
    		,KeyImpl.intern("UW")
    		,KeyImpl.intern("DATESTART")
    		,KeyImpl.intern("TEMPFEDMEMBER")
    		,KeyImpl.intern("UF")
    		,KeyImpl.intern("NIC")
    		,KeyImpl.intern("TEMPR_PROJECT")
    		,KeyImpl.intern("R_PROJECT")
    		,KeyImpl.intern("TEMP_DATETIME")
    		,KeyImpl.intern("CLUSTERCACHE0")
    		,KeyImpl.intern("GC_USERONLINE_THIS")
    		,KeyImpl.intern("GC_USERONLINE_TOTAL")
    		,KeyImpl.intern("TOTAL")
    		,KeyImpl.intern("GC_USERONLINE_LIST")
    		,KeyImpl.intern("CLUSTEDR")
    		,KeyImpl.intern("EA_CLUSTER_LIST")
    		,KeyImpl.intern("TEMPCONTENT")
    		,KeyImpl.intern("CLUSTERCACHE1A")
    		,KeyImpl.intern("CLUSTERCACHE1")
    		,KeyImpl.intern("CLUST2ER")
    		,KeyImpl.intern("CLUSTER2")
    		,KeyImpl.intern("EA_CLUSTER")
		};
    }
}
