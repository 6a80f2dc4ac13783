/*
 * Renders a lord-and-vassal diplomacy page for the session's user and applies the action requested
 * through URL parameters. call first refuses to run unless IHASRUNFLAG exists. It may then emit a
 * background-music script. It then takes one of three paths based on session.ANNEX and the URL:
 * leave the current lord when url.DE is present, accept, delete or list pending offers from
 * log_annex when the user has no lord, or otherwise show the lord through an included intel page.
 * Each path reads and updates the user table with cfquery tags on the datasource in DS, moving
 * honor and setting the annex column, and logs events into per-user events tables. Labels come
 * from application strings named by a code plus the suffix held in XW, and all markup is written
 * straight to the page output.
 */
import javax.servlet.jsp.tagext.IterationTag;
import javax.servlet.jsp.tagext.Tag;
import lucee.commons.color.ConstantsDouble;
import lucee.runtime.CIPage;
import lucee.runtime.PageContext;
import lucee.runtime.PageImpl;
import lucee.runtime.PageSource;
import lucee.runtime.component.ImportDefintion;
import lucee.runtime.exp.PageException;
import lucee.runtime.functions.dateTime.CreateODBCDateTime;
import lucee.runtime.functions.dateTime.DateDiff;
import lucee.runtime.functions.dateTime.Now;
import lucee.runtime.functions.decision.IsNumeric;
import lucee.runtime.functions.displayFormatting.NumberFormat;
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.functions.math.Fix;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.functions.other.WriteOutput;
import lucee.runtime.functions.string.Len;
import lucee.runtime.functions.string.Right;
import lucee.runtime.functions.string.Trim;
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
import lucee.runtime.util.VariableUtilImpl;

/**
 * Page object that the runtime builds with its PageSource and runs through call. Only call does
 * any work. The UDF and thread hooks have nothing to dispatch because the constructor sets udfs to
 * an empty array.
 */
public final class f_di_lord_cfm$cf extends PageImpl {
    private final ImportDefintion[] imports = new ImportDefintion[0];
    /**
     * Interned key table filled by initKeys and read by every scope access in call. Positions are
     * fixed by that array's order, so keys[6] is ANNEX, keys[8] is USERID and keys[18] is EID.
     * Reordering the array silently changes which variable each access touches.
     */
    private Collection.Key[] keys;
    private CIPage[] subs;

    /**
     * initKeys must run before anything reads keys, so it comes first. udfs is set to zero
     * entries, which is why udfCall and udfDefaultValue below never see a real UDF.
     */
    public f_di_lord_cfm$cf(final PageSource ps) {
        initKeys();
        udfs = new UDFProperties[0];
        setPageSource(ps);
    }

    /**
     * Metadata accessors declared by PageImpl. Each returns a literal and reads no instance state,
     * so every instance reports the same values.
     */
    public final long getVersion() {
        return -3667992527742311643L;
    }

    public final ImportDefintion[] getImportDefintions() {
        return new ImportDefintion[0];
    }

    public final long getSourceLastModified() {
        return 1584228858551L;
    }

    public final long getSourceLength() {
        return 9079L;
    }

    public final long getCompileTime() {
        return 1586431865692L;
    }

    public final int getHash() {
        return 1502902553;
    }

    /**
     * Writes the whole response for one request and returns null. The page ends early through an
     * Abort exception when the IHASRUNFLAG guard fails, or when any tag's doEndTag reports
     * SKIP_PAGE.
     */
    public final Object call(final PageContext pc) throws Throwable {
        // the page may only run when included by the main page, which sets IHASRUNFLAG
        if (
Operator.compare(ParameterExists.call(pc, "IHASRUNFLAG"),"NO")==0
        )
        {
            // outputStart and outputEnd bracket the literal text so it is written as enabled
            // output. The finally keeps the pair balanced even if write throws.
            pc.outputStart();
                try {
                    pc.write("Direct access violation");
                }
                finally {
                    pc.outputEnd();
                }
            // The cfabort tag is taken from the tag pool, then started and ended. A SKIP_PAGE
            // result from doEndTag becomes a page-scoped Abort, so nothing after this point runs.
            // reuse returns the tag to the pool whether or not the abort is thrown.
            final Abort cfTag = (Abort) ((lucee.runtime.PageContextImpl)pc).use("lucee.runtime.tag.Abort","cfabort",0,"/var/www/html/ucc/f_di_lord.cfm:1");
            try {
                cfTag.doStartTag();
                if (cfTag.doEndTag()==Tag.SKIP_PAGE) throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
            }
            finally {
                ((lucee.runtime.PageContextImpl)pc).reuse(cfTag);
            }
        }
        pc.write("\r\n\r\n");
        // The condition is the constant 1, so this block always runs. It sets PLAYMUSIC to 10 and
        // then decides whether the background music must be restarted.
        if (1 != 0) {
            pc.us().set(this.keys[0], ConstantsDouble._10);
            // Both session.BGMUSICL, which is read as a date, and session.BGMUSIC, the suffix
            // appended to application.bgs and application.bgsl, must exist. If either is absent
            // the whole music step is skipped.
            if (
ParameterExists.call(pc, "session.BGMUSICL")&&ParameterExists.call(pc, "session.BGMUSIC")
            )
            {
            // The seconds elapsed since session.BGMUSICL are compared with the application
            // variable named bgsl plus the BGMUSIC suffix. For example, with BGMUSIC 3 and
            // application.bgsl3 equal to 180, 200 elapsed seconds emits the script while 150 does
            // not.
            if (
            Operator.compare(DateDiff.call(pc, "s", Caster.toDate(pc.sessionScope().get(this.keys[1]), pc.getTimeZone()), Now.call(pc)), Evaluate.call(pc, new Object[]{ "application.bgsl" + Caster.toString(pc.sessionScope().get(this.keys[2])) }))>0
            )
            {
            // Resetting BGMUSICL to now makes the next request measure from this moment. As a
            // result the script is emitted at most once per limit period.
            pc.sessionScope().set(this.keys[1], Now.call(pc));
            pc.sessionScope().set(this.keys[2], pc.sessionScope().get(this.keys[2]));
            // client.MUSICFLAG equal to 2 selects the OBJECT markup with an inner EMBED. Any other
            // value gets a single bare embed tag.
            if (
            Operator.compare(pc.clientScope().get(this.keys[3]),2.0)==0
            )
            {
            // Replaces the innerHTML of element m0 in the top document. The media path is IDIR
            // followed by the value of application.bgs plus the BGMUSIC suffix, and it is written
            // twice: once as the OBJECT FileName and once as the EMBED SRC.
            WriteOutput.call(pc, 
                "<script>top.document.getElementById('m0').innerHTML='<OBJECT ID=objMediaPlayer CLASSID=CLSID:22D6F312-B0F6-11D0-94AB-0080C74C7E95 width=0 height=0 TYPE=application/x-oleobject><PARAM NAME=FileName VALUE="
                + Caster.toString(pc.us().get(this.keys[4]))
                + Caster.toString(Evaluate.call(pc, new Object[]{ "application.bgs" + Caster.toString(pc.sessionScope().get(this.keys[2])) }))
                + "><EMBED TYPE=application/x-mplayer2 SRC="
                + Caster.toString(pc.us().get(this.keys[4]))
                + Caster.toString(Evaluate.call(pc, new Object[]{ "application.bgs" + Caster.toString(pc.sessionScope().get(this.keys[2])) }))
                + " NAME=objMediaPlayer currentposition=0width=0 height=0 ></EMBED></OBJECT>';</script>" 
            );
            }
            else {
            // Targets the same m0 element, but with one hidden embed that starts automatically and
            // does not loop.
            WriteOutput.call(pc, 
                "<script>top.document.getElementById('m0').innerHTML='<embed src="
                + Caster.toString(pc.us().get(this.keys[4]))
                + Caster.toString(Evaluate.call(pc, new Object[]{ "application.bgs" + Caster.toString(pc.sessionScope().get(this.keys[2])) }))
                + " autostart=True hidden=True loop=False height=0 width=0>';</script>" 
            );
            }
            }
            }
        }
        pc.write("\r\n\r\n");

        pc.outputStart();
        try {
            pc.write("<font class=ft>");

            // The page heading is the string named langc285_ plus the XW suffix. Every later label
            // uses this same Evaluate lookup with a different code.
            pc.write(Caster.toString(Evaluate.call(pc, new Object[]{ "application.langc285_" + Caster.toString(pc.us().get(keys[5])) })));
            pc.write("</font><br><br>");
        }
        finally {
            pc.outputEnd();
        }

        pc.write("\r\n\r\n\r\n");
        // This is a three-way choice. If url.DE is present and session.ANNEX is non-empty, the
        // user leaves the lord. Otherwise an empty ANNEX handles or lists vassal offers, and any
        // other ANNEX shows the lord. Only the existence of url.DE is tested here, so the number
        // the lord view puts into that link does not change what happens.
        if (
ParameterExists.call(pc, "url.DE")
            &&Operator.compare(pc.sessionScope().get(this.keys[6]), "")!=0
        )
        {
            pc.write("\r\n\t");
            pc.outputStart();
                try {
                    // Loads a single row named u. It holds the lord's id, nic, planetcount and
                    // lastaccess, found by session.ANNEX, plus the current user's own honor, found
                    // through a subselect on session.USERID.
                    final Query _query = (Query) ((lucee.runtime.PageContextImpl)pc).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/f_di_lord.cfm:24");
                    try {
                        _query.hasBody(true);
                        _query.setDatasource(pc.us().get(this.keys[7]));
                        _query.setName("u");
                        // doStartTag decides whether the body runs. The do-while writes the SQL
                        // text into the body that initBody set up, and repeats only while
                        // doAfterBody returns EVAL_BODY_AGAIN. Errors are handed to doCatch.
                        // popBody is needed only when the body was buffered rather than included
                        // directly.
                        int startResult=_query.doStartTag();
                        if(startResult!=Tag.SKIP_BODY) {
                            pc.initBody(_query,startResult);
                            try {
                                do    {
                                pc.write("select id, nic, planetcount, lastaccess, (select honor from `user` where id=");
                                // writePSQ places each session value into the SQL text the query
                                // tag is collecting. The literal writes around it supply the fixed
                                // parts of the statement.
                                pc.writePSQ(Caster.toString(pc.sessionScope().get(this.keys[8])));
                                pc.write(") as honor from `user` where id=");
                                pc.writePSQ(Caster.toString(pc.sessionScope().get(this.keys[6])));
                                }
                                while(_query.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
                            }
                            catch(Throwable exc) {_query.doCatch(exc);}
                            finally {
                                if(startResult!=Tag.EVAL_BODY_INCLUDE) {
                                pc.popBody();
                                }
                                _query.doFinally();
                            }
                        }
                        // doEndTag is where the tag acts on the collected SQL. A SKIP_PAGE result
                        // ends the page through Abort, and the finally block still returns the tag
                        // to the pool.
                        if (_query.doEndTag()==Tag.SKIP_PAGE) throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                    }
                    finally {
                        ((lucee.runtime.PageContextImpl)pc).reuse(_query);
                    }
                }
                finally {
                    pc.outputEnd();
                }
            pc.write("\r\n\t");
            // If the query found no row, session.ANNEX named no existing user. In that case
            // nothing is charged and no message is written.
            if (
            Operator.compare(VariableUtilImpl.recordcount(pc, pc.us().getCollection(KeyConstants._U)),ConstantsDouble._0)>0
            )
            {
            pc.write("\r\n\t\t");
            // A lord whose lastaccess is more than 7 whole days before now costs nothing to leave.
            // For example, a lord last seen 8 days ago sets REQHONOR to 0.
            if (
            Operator.compare(DateDiff.call(pc, "d", Caster.toDate(pc.get(pc.us().getCollection(KeyConstants._U), this.keys[9]), pc.getTimeZone()), Now.call(pc)),7.0)>0
            )
            {
            pc.write("\r\n\t\t\t");
            pc.us().set(this.keys[10], ConstantsDouble._0);
            pc.write("\r\n\t\t");
            }
            else {
            pc.write("\r\n\t\t\t");
            // For an active lord the cost is the current user's session PLANETCOUNT times 10. For
            // example, 12 planets gives a REQHONOR of 120.
            pc.us().set(this.keys[10], Operator.multiplyRef(pc.sessionScope().get(this.keys[11]),ConstantsDouble._10));
            pc.write("\r\n\t\t");
            }
            pc.write("\r\n\t\t");
            // u.HONOR here is the current user's honor from the subselect. With REQHONOR 120 and
            // honor 100 the request is refused. With REQHONOR 0 only a negative honor is refused.
            if (
            Operator.compare(pc.get(pc.us().getCollection(KeyConstants._U), this.keys[12]),pc.us().get(this.keys[10]))<0
            )
            {
            pc.write("\r\n\t\t\t");
            pc.outputStart();
                try {
                    // The refusal box shows string langc286 and a link back to this page. No
                    // database write happens on this path, and session.ANNEX stays set.
                    pc.write("<table width=250 class=trane><tr class=tranbox2><td align=center><table border=0><tr><td class=cw>");

                    pc.write(Caster.toString(Evaluate.call(pc, new Object[]{ "application.langc286_" + Caster.toString(pc.us().get(keys[5])) })));
                    pc.write("</td></tr></table></td></tr></table>&nbsp;<br><a href=");

                    // The link target is FRF, then '?', then whatever urlPart returns for
                    // url.RANURL, then f=di_lord. Every navigation link on this page is built with
                    // the same pattern.
                    pc.write(Caster.toString(pc.us().get(this.keys[13])));
                    pc.write("?");

                    pc.write(f_fed_forum_cfm$cf.urlPart(pc.urlScope().get(this.keys[14])));
                    pc.write("f=di_lord>");

                    pc.write(Caster.toString(Evaluate.call(pc, new Object[]{ "application.langc287_" + Caster.toString(pc.us().get(keys[5])) })));
                    pc.write("</a>");
                }
                finally {
                    pc.outputEnd();
                }
            pc.write("\r\n\t\t");
            }
            else {
            pc.write("\r\n\t\t\t");
            pc.outputStart();
                try {
                    // One cfquery body carries three statements separated by semicolons. The first
                    // deducts REQHONOR from session.USERID and sets annex to null. The next two
                    // insert an event row for the lord and one for the user.
                    final Query _query = (Query) ((lucee.runtime.PageContextImpl)pc).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/f_di_lord.cfm:34");
                    try {
                        _query.hasBody(true);
                        _query.setDatasource(pc.us().get(this.keys[7]));
                        int startResult=_query.doStartTag();
                        if(startResult!=Tag.SKIP_BODY) {
                            pc.initBody(_query,startResult);
                            try {
                                do    {
                                pc.write("update `user` set honor=honor-");
                                pc.writePSQ(Caster.toString(pc.us().get(this.keys[10])));
                                pc.write(",annex=null where id=");
                                pc.writePSQ(Caster.toString(pc.sessionScope().get(this.keys[8])));
                                // The event table name is events, followed by the last character
                                // of the lord's id, followed by session.SERVER. For example, lord
                                // id 4537 writes into events7 followed by the SERVER value.
                                pc.write("; insert into events");
                                pc.writePSQ(Right.call(pc, Caster.toString(pc.get(pc.us().getCollection(KeyConstants._U), KeyConstants._ID)), 1.0));
                                pc.writePSQ(Caster.toString(pc.sessionScope().get(this.keys[15])));
                                pc.write(" (userid,datetime,type,name) values (");
                                pc.writePSQ(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._U), KeyConstants._ID)));
                                pc.write(",");
                                pc.writePSQ(Caster.toString(CreateODBCDateTime.call(pc, Now.call(pc))));
                                pc.write(",8,'<u>");
                                pc.writePSQ(Caster.toString(pc.sessionScope().get(this.keys[16])));
                                pc.write("</u> declares independance'); insert into events");
                                // The user's own event table is chosen the same way, from the last
                                // character of session.USERID. Its text names the lord through
                                // u.NIC.
                                pc.writePSQ(Right.call(pc, Caster.toString(pc.sessionScope().get(this.keys[8])), 1.0));
                                pc.writePSQ(Caster.toString(pc.sessionScope().get(this.keys[15])));
                                pc.write(" (userid,datetime,type,name) values (");
                                pc.writePSQ(Caster.toString(pc.sessionScope().get(this.keys[8])));
                                pc.write(",");
                                pc.writePSQ(Caster.toString(CreateODBCDateTime.call(pc, Now.call(pc))));
                                pc.write(",0,'You declared independance from <u>");
                                pc.writePSQ(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._U), this.keys[17])));
                                pc.write("</u>')");
                                }
                                while(_query.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
                            }
                            catch(Throwable exc) {_query.doCatch(exc);}
                            finally {
                                if(startResult!=Tag.EVAL_BODY_INCLUDE) {
                                pc.popBody();
                                }
                                _query.doFinally();
                            }
                        }
                        if (_query.doEndTag()==Tag.SKIP_PAGE) throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                    }
                    finally {
                        ((lucee.runtime.PageContextImpl)pc).reuse(_query);
                    }
                }
                finally {
                    pc.outputEnd();
                }
            pc.write("\r\n\t\t\t");
            // Clearing session.ANNEX after the update matches the annex=null written to the user
            // row. The next request therefore takes the no-lord path.
            pc.sessionScope().set(this.keys[6], "");
            pc.write("\r\n\t\t\t");
            pc.outputStart();
                try {
                    pc.write("<table width=250 class=trane><tr class=tranbox2><td align=center><table border=0><tr><td class=cw>");

                    // The success box uses string langc288. The link text langc287 is the same one
                    // the refusal box uses.
                    pc.write(Caster.toString(Evaluate.call(pc, new Object[]{ "application.langc288_" + Caster.toString(pc.us().get(keys[5])) })));
                    pc.write("</td></tr></table></td></tr></table>&nbsp;<br><a href=");

                    pc.write(Caster.toString(pc.us().get(this.keys[13])));
                    pc.write("?");

                    pc.write(f_fed_forum_cfm$cf.urlPart(pc.urlScope().get(this.keys[14])));
                    pc.write("f=di_lord>");

                    pc.write(Caster.toString(Evaluate.call(pc, new Object[]{ "application.langc287_" + Caster.toString(pc.us().get(keys[5])) })));
                    pc.write("</a>");
                }
                finally {
                    pc.outputEnd();
                }
            pc.write("\r\n\t\t");
            }
            pc.write("\r\n\t");
            }
            pc.write("\r\n");
        }
        else if (
            Operator.compare(Len.call(pc, pc.sessionScope().get(this.keys[6])),ConstantsDouble._0)==0
        )
        {
            // This is the no-lord path, taken when session.ANNEX has length 0. Here the user
            // either accepts an offer, deletes one, or sees the list.
            pc.write("\r\n\t");
            // Accepting needs both url.AC, the log_annex row id, and url.EID, the offering user's
            // id. The accept link in the listing below supplies exactly these two.
            if (
ParameterExists.call(pc, "url.AC")&&ParameterExists.call(pc, "url.EID")
            )
            {
            pc.write("\r\n\t\t");
            // ids that are not plain numbers fall back to 0
            if (
Operator.compare(IsNumeric.call(pc, pc.urlScope().get(this.keys[18])), "NO")==0  ||  Operator.ct(pc.urlScope().get(this.keys[18]), " ")
            )
            {
            // For example, an EID of 'abc', or one containing a space such as '12 3', becomes 0
            // before it is written into any SQL below.
            pc.urlScope().set(this.keys[18], ConstantsDouble._0);
            }
            pc.write("\r\n\t\t");
            if (
Operator.compare(IsNumeric.call(pc, pc.urlScope().get(this.keys[19])), "NO")==0  ||  Operator.ct(pc.urlScope().get(this.keys[19]), " ")
            )
            {
            pc.urlScope().set(this.keys[19], ConstantsDouble._0);
            }
            pc.write("\r\n\t\t");
            pc.outputStart();
                try {
                    // Query u holds the offering user's nic and honor, found by url.EID. It is
                    // used in the honor check and in the event text.
                    final Query _query = (Query) ((lucee.runtime.PageContextImpl)pc).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/f_di_lord.cfm:43");
                    try {
                        _query.hasBody(true);
                        _query.setDatasource(pc.us().get(this.keys[7]));
                        _query.setName("u");
                        int startResult=_query.doStartTag();
                        if(startResult!=Tag.SKIP_BODY) {
                            pc.initBody(_query,startResult);
                            try {
                                do    {
                                pc.write("select nic, honor from `user` where id=");
                                pc.writePSQ(Caster.toString(pc.urlScope().get(this.keys[18])));
                                }
                                while(_query.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
                            }
                            catch(Throwable exc) {_query.doCatch(exc);}
                            finally {
                                if(startResult!=Tag.EVAL_BODY_INCLUDE) {
                                pc.popBody();
                                }
                                _query.doFinally();
                            }
                        }
                        if (_query.doEndTag()==Tag.SKIP_PAGE) throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                    }
                    finally {
                        ((lucee.runtime.PageContextImpl)pc).reuse(_query);
                    }
                }
                finally {
                    pc.outputEnd();
                }
            pc.write("\r\n\t\t");

            pc.outputStart();
                try {
                    // Query v fetches the offer row named by url.AC. This lets the request be
                    // checked against who actually sent the offer and to whom.
                    final Query _query = (Query) ((lucee.runtime.PageContextImpl)pc).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/f_di_lord.cfm:44");
                    try {
                        _query.hasBody(true);
                        _query.setDatasource(pc.us().get(this.keys[7]));
                        _query.setName("v");
                        int startResult=_query.doStartTag();
                        if(startResult!=Tag.SKIP_BODY) {
                            pc.initBody(_query,startResult);
                            try {
                                do    {
                                pc.write("select userfrom,userto from log_annex where id=");
                                pc.writePSQ(Caster.toString(pc.urlScope().get(this.keys[19])));
                                }
                                while(_query.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
                            }
                            catch(Throwable exc) {_query.doCatch(exc);}
                            finally {
                                if(startResult!=Tag.EVAL_BODY_INCLUDE) {
                                pc.popBody();
                                }
                                _query.doFinally();
                            }
                        }
                        if (_query.doEndTag()==Tag.SKIP_PAGE) throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                    }
                    finally {
                        ((lucee.runtime.PageContextImpl)pc).reuse(_query);
                    }
                }
                finally {
                    pc.outputEnd();
                }
            pc.write("\r\n\r\n\t\t");
            // The offer is acted on only if its userfrom equals url.EID and its userto equals
            // session.USERID. An AC naming someone else's offer, or a mismatched EID, writes
            // nothing and shows nothing.
            if (
Operator.compare(pc.get(pc.us().getCollection(KeyConstants._V), this.keys[20]), pc.urlScope().get(this.keys[18]))==0  &&  Operator.compare(pc.get(pc.us().getCollection(KeyConstants._V), this.keys[21]), pc.sessionScope().get(this.keys[8]))==0
            )
            {
            pc.write("\r\n\t\t\t");
            // REQHONOR is what the offering user pays and REQHONOR2 is what the current user
            // gains. Both derive from the current user's PLANETCOUNT: 12 planets gives 120 and 60.
            pc.us().set(this.keys[10], Operator.multiplyRef(pc.sessionScope().get(this.keys[11]),ConstantsDouble._10));
            pc.write("\r\n\t\t\t");
            pc.us().set(this.keys[22], Operator.multiplyRef(pc.sessionScope().get(this.keys[11]),ConstantsDouble._5));
            pc.write("\r\n\t\t\t");
            // If the offerer cannot pay, for example REQHONOR 120 against honor 100, the failure
            // text langd103 is shown and the offer row is deleted. Equal values, such as 120
            // against 120, proceed to acceptance.
            if (
            Operator.compare(pc.us().get(this.keys[10]),pc.get(pc.us().getCollection(KeyConstants._U), this.keys[12]))>0
            )
            {
            pc.write("\r\n\t\t\t\t");
            pc.outputStart();
                try {
                    pc.write("<table width=250 class=trane><tr class=tranbox2><td align=center><table border=0><tr><td class=cw>");

                    pc.write(Caster.toString(Evaluate.call(pc, new Object[]{ "application.langd103_" + Caster.toString(pc.us().get(keys[5])) })));
                    pc.write("</td></tr></table></td></tr></table>&nbsp;<br><a href=");

                    pc.write(Caster.toString(pc.us().get(this.keys[13])));
                    pc.write("?");

                    pc.write(f_fed_forum_cfm$cf.urlPart(pc.urlScope().get(this.keys[14])));
                    pc.write("f=di_lord>");

                    pc.write(Caster.toString(Evaluate.call(pc, new Object[]{ "application.langc287_" + Caster.toString(pc.us().get(keys[5])) })));
                    pc.write("</a>");
                }
                finally {
                    pc.outputEnd();
                }
            pc.write("\r\n\t\t\t\t");

            pc.outputStart();
                try {
                    final Query _query = (Query) ((lucee.runtime.PageContextImpl)pc).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/f_di_lord.cfm:51");
                    try {
                        _query.hasBody(true);
                        _query.setDatasource(pc.us().get(this.keys[7]));
                        int startResult=_query.doStartTag();
                        if(startResult!=Tag.SKIP_BODY) {
                            pc.initBody(_query,startResult);
                            try {
                                do    {
                                // Only the checked offer row, url.AC, is removed here. Other
                                // pending offers stay listed.
                                pc.write("delete from log_annex where id=");
                                pc.writePSQ(Caster.toString(pc.urlScope().get(this.keys[19])));
                                }
                                while(_query.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
                            }
                            catch(Throwable exc) {_query.doCatch(exc);}
                            finally {
                                if(startResult!=Tag.EVAL_BODY_INCLUDE) {
                                pc.popBody();
                                }
                                _query.doFinally();
                            }
                        }
                        if (_query.doEndTag()==Tag.SKIP_PAGE) throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                    }
                    finally {
                        ((lucee.runtime.PageContextImpl)pc).reuse(_query);
                    }
                }
                finally {
                    pc.outputEnd();
                }
            pc.write("\r\n\t\t\t");
            }
            else {
            pc.write("\r\n\t\t\t\t");
            pc.outputStart();
                try {
                    pc.write("<table width=250 class=trane><tr class=tranbox2><td align=center><table border=0><tr><td class=cw>");

                    // The success text shows REQHONOR2 between strings langd104 and langc289. Trim
                    // strips the spaces that the underscore NumberFormat mask leaves around short
                    // numbers.
                    pc.write(Caster.toString(Evaluate.call(pc, new Object[]{ "application.langd104_" + Caster.toString(pc.us().get(keys[5])) })));
                    pc.write(" ");

                    pc.write(Trim.call(pc, NumberFormat.call(pc, pc.us().get(this.keys[22]), "_,_,_,_,_,_,_,_,_")));
                    pc.write(" ");

                    pc.write(Caster.toString(Evaluate.call(pc, new Object[]{ "application.langc289_" + Caster.toString(pc.us().get(keys[5])) })));
                    pc.write("</td></tr></table></td></tr></table>&nbsp;<br><a href=");

                    pc.write(Caster.toString(pc.us().get(this.keys[13])));
                    pc.write("?");

                    pc.write(f_fed_forum_cfm$cf.urlPart(pc.urlScope().get(this.keys[14])));
                    pc.write("f=di_lord>");

                    pc.write(Caster.toString(Evaluate.call(pc, new Object[]{ "application.langc287_" + Caster.toString(pc.us().get(keys[5])) })));
                    pc.write("</a>");
                }
                finally {
                    pc.outputEnd();
                }
            pc.write("\r\n\t\t\t\t");
            // session.ANNEX takes the new lord's id before the database writes run. The rest of
            // the site then treats the user as a vassal on the next request.
            pc.sessionScope().set(this.keys[6], pc.urlScope().get(this.keys[18]));
            pc.write("\r\n\t\t\t\t");
            pc.outputStart();
                try {
                    final Query _query = (Query) ((lucee.runtime.PageContextImpl)pc).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/f_di_lord.cfm:55");
                    try {
                        _query.hasBody(true);
                        _query.setDatasource(pc.us().get(this.keys[7]));
                        int startResult=_query.doStartTag();
                        if(startResult!=Tag.SKIP_BODY) {
                            pc.initBody(_query,startResult);
                            try {
                                do    {
                                // The current user gains REQHONOR2 and stores url.EID in annex,
                                // mirroring the session change above.
                                pc.write("update `user` set honor=honor+");
                                pc.writePSQ(Caster.toString(pc.us().get(this.keys[22])));
                                pc.write(", annex=");
                                pc.writePSQ(Caster.toString(pc.urlScope().get(this.keys[18])));
                                pc.write(" where id=");
                                pc.writePSQ(Caster.toString(pc.sessionScope().get(this.keys[8])));
                                pc.write(" ");
                                }
                                while(_query.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
                            }
                            catch(Throwable exc) {_query.doCatch(exc);}
                            finally {
                                if(startResult!=Tag.EVAL_BODY_INCLUDE) {
                                pc.popBody();
                                }
                                _query.doFinally();
                            }
                        }
                        if (_query.doEndTag()==Tag.SKIP_PAGE) throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                    }
                    finally {
                        ((lucee.runtime.PageContextImpl)pc).reuse(_query);
                    }
                }
                finally {
                    pc.outputEnd();
                }
            pc.write("\r\n                ");

            pc.outputStart();
                try {
                    final Query _query = (Query) ((lucee.runtime.PageContextImpl)pc).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/f_di_lord.cfm:56");
                    try {
                        _query.hasBody(true);
                        _query.setDatasource(pc.us().get(this.keys[7]));
                        int startResult=_query.doStartTag();
                        if(startResult!=Tag.SKIP_BODY) {
                            pc.initBody(_query,startResult);
                            try {
                                do    {
                                // The lord pays REQHONOR. With 12 planets the net effect is the
                                // lord losing 120 and the vassal gaining 60.
                                pc.write("update `user` set honor=honor-");
                                pc.writePSQ(Caster.toString(pc.us().get(this.keys[10])));
                                pc.write(" where id=");
                                pc.writePSQ(Caster.toString(pc.urlScope().get(this.keys[18])));
                                }
                                while(_query.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
                            }
                            catch(Throwable exc) {_query.doCatch(exc);}
                            finally {
                                if(startResult!=Tag.EVAL_BODY_INCLUDE) {
                                pc.popBody();
                                }
                                _query.doFinally();
                            }
                        }
                        if (_query.doEndTag()==Tag.SKIP_PAGE) throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                    }
                    finally {
                        ((lucee.runtime.PageContextImpl)pc).reuse(_query);
                    }
                }
                finally {
                    pc.outputEnd();
                }
            pc.write("\r\n                ");

            pc.outputStart();
                try {
                    final Query _query = (Query) ((lucee.runtime.PageContextImpl)pc).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/f_di_lord.cfm:57");
                    try {
                        _query.hasBody(true);
                        _query.setDatasource(pc.us().get(this.keys[7]));
                        int startResult=_query.doStartTag();
                        if(startResult!=Tag.SKIP_BODY) {
                            pc.initBody(_query,startResult);
                            try {
                                do    {
                                // Every offer addressed to the current user is deleted, not only
                                // the accepted one. A user with a lord has no open offers left.
                                pc.write("delete from log_annex where userto=");
                                pc.writePSQ(Caster.toString(pc.sessionScope().get(this.keys[8])));
                                }
                                while(_query.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
                            }
                            catch(Throwable exc) {_query.doCatch(exc);}
                            finally {
                                if(startResult!=Tag.EVAL_BODY_INCLUDE) {
                                pc.popBody();
                                }
                                _query.doFinally();
                            }
                        }
                        if (_query.doEndTag()==Tag.SKIP_PAGE) throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                    }
                    finally {
                        ((lucee.runtime.PageContextImpl)pc).reuse(_query);
                    }
                }
                finally {
                    pc.outputEnd();
                }
            pc.write("\r\n                ");

            pc.outputStart();
                try {
                    final Query _query = (Query) ((lucee.runtime.PageContextImpl)pc).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/f_di_lord.cfm:58");
                    try {
                        _query.hasBody(true);
                        _query.setDatasource(pc.us().get(this.keys[7]));
                        int startResult=_query.doStartTag();
                        if(startResult!=Tag.SKIP_BODY) {
                            pc.initBody(_query,startResult);
                            try {
                                do    {
                                // Logs an event in the current user's own events table, chosen by
                                // the last character of USERID. It names the lord through u.NIC.
                                pc.write("insert into events");
                                pc.writePSQ(Right.call(pc, Caster.toString(pc.sessionScope().get(this.keys[8])), 1.0));
                                pc.writePSQ(Caster.toString(pc.sessionScope().get(this.keys[15])));
                                pc.write(" (userid,datetime,type,name) values (");
                                pc.writePSQ(Caster.toString(pc.sessionScope().get(this.keys[8])));
                                pc.write(",");
                                pc.writePSQ(Caster.toString(CreateODBCDateTime.call(pc, Now.call(pc))));
                                pc.write(",8,'<u>");
                                pc.writePSQ(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._U), this.keys[17])));
                                pc.write("</u> has vassalized you') ");
                                }
                                while(_query.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
                            }
                            catch(Throwable exc) {_query.doCatch(exc);}
                            finally {
                                if(startResult!=Tag.EVAL_BODY_INCLUDE) {
                                pc.popBody();
                                }
                                _query.doFinally();
                            }
                        }
                        if (_query.doEndTag()==Tag.SKIP_PAGE) throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                    }
                    finally {
                        ((lucee.runtime.PageContextImpl)pc).reuse(_query);
                    }
                }
                finally {
                    pc.outputEnd();
                }
            pc.write("\r\n                ");

            pc.outputStart();
                try {
                    final Query _query = (Query) ((lucee.runtime.PageContextImpl)pc).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/f_di_lord.cfm:59");
                    try {
                        _query.hasBody(true);
                        _query.setDatasource(pc.us().get(this.keys[7]));
                        int startResult=_query.doStartTag();
                        if(startResult!=Tag.SKIP_BODY) {
                            pc.initBody(_query,startResult);
                            try {
                                do    {
                                // The lord's events table is chosen by the last character of
                                // url.EID. Its text names the current user through
                                // session.USERNAME.
                                pc.write("insert into events");
                                pc.writePSQ(Right.call(pc, Caster.toString(pc.urlScope().get(this.keys[18])), 1.0));
                                pc.writePSQ(Caster.toString(pc.sessionScope().get(this.keys[15])));
                                pc.write(" (userid,datetime,type,name) values (");
                                pc.writePSQ(Caster.toString(pc.urlScope().get(this.keys[18])));
                                pc.write(",");
                                pc.writePSQ(Caster.toString(CreateODBCDateTime.call(pc, Now.call(pc))));
                                pc.write(",8,'You have vassalized <u>");
                                pc.writePSQ(Caster.toString(pc.sessionScope().get(this.keys[16])));
                                pc.write("</u>')");
                                }
                                while(_query.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
                            }
                            catch(Throwable exc) {_query.doCatch(exc);}
                            finally {
                                if(startResult!=Tag.EVAL_BODY_INCLUDE) {
                                pc.popBody();
                                }
                                _query.doFinally();
                            }
                        }
                        if (_query.doEndTag()==Tag.SKIP_PAGE) throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                    }
                    finally {
                        ((lucee.runtime.PageContextImpl)pc).reuse(_query);
                    }
                }
                finally {
                    pc.outputEnd();
                }
            pc.write("                \r\n\t\t\t");
            }
            pc.write("\r\n\r\n\t\t");
            }
            pc.write("\r\n\r\n\t");
            }
            else {
            pc.write("\r\n\t\t");
            // Without both AC and EID the page lists offers. Before querying the list it first
            // handles an optional url.DEL.
            if (
ParameterExists.call(pc, "url.DEL")
            )
            {
            pc.write("\r\n\t\t\t");
            // DEL must be numeric and free of spaces. Unlike AC and EID it is not reset to 0; the
            // delete is simply skipped. The userto condition limits the delete to offers addressed
            // to the current user.
            if (
(IsNumeric.call(pc, pc.urlScope().get(this.keys[23]))&&Operator.nct(pc.urlScope().get(this.keys[23]), " "))
            )
            {
            pc.write("\r\n\t\t\t\t");

            pc.outputStart();
                try {
                    final Query _query = (Query) ((lucee.runtime.PageContextImpl)pc).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/f_di_lord.cfm:67");
                    try {
                        _query.hasBody(true);
                        _query.setDatasource(pc.us().get(this.keys[7]));
                        int startResult=_query.doStartTag();
                        if(startResult!=Tag.SKIP_BODY) {
                            pc.initBody(_query,startResult);
                            try {
                                do    {
                                pc.write("delete from log_annex where id=");
                                pc.writePSQ(Caster.toString(pc.urlScope().get(this.keys[23])));
                                pc.write(" and userto=");
                                pc.writePSQ(Caster.toString(pc.sessionScope().get(this.keys[8])));
                                }
                                while(_query.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
                            }
                            catch(Throwable exc) {_query.doCatch(exc);}
                            finally {
                                if(startResult!=Tag.EVAL_BODY_INCLUDE) {
                                pc.popBody();
                                }
                                _query.doFinally();
                            }
                        }
                        if (_query.doEndTag()==Tag.SKIP_PAGE) throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                    }
                    finally {
                        ((lucee.runtime.PageContextImpl)pc).reuse(_query);
                    }
                }
                finally {
                    pc.outputEnd();
                }
            pc.write("\r\n\t\t\t");
            }
            pc.write("\r\n\t\t");
            }
            pc.write("\r\n\r\n\t\t");

            pc.outputStart();
                try {
                    final Query _query = (Query) ((lucee.runtime.PageContextImpl)pc).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/f_di_lord.cfm:71");
                    try {
                        _query.hasBody(true);
                        _query.setDatasource(pc.us().get(this.keys[7]));
                        _query.setName("v");
                        int startResult=_query.doStartTag();
                        if(startResult!=Tag.SKIP_BODY) {
                            pc.initBody(_query,startResult);
                            try {
                                do    {
                                // Query v lists at most 20 offers to the current user, lowest id
                                // first. Subselects on userfrom supply the sender's nic and
                                // planetcount.
                                pc.write("select (select nic from `user` where id=userfrom) as nic,(select planetcount from `user` where id=userfrom) as planetcount, id, userfrom, datetime from log_annex where userto=");
                                pc.writePSQ(Caster.toString(pc.sessionScope().get(this.keys[8])));
                                pc.write(" order by id asc LIMIT 0,20");
                                }
                                while(_query.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
                            }
                            catch(Throwable exc) {_query.doCatch(exc);}
                            finally {
                                if(startResult!=Tag.EVAL_BODY_INCLUDE) {
                                pc.popBody();
                                }
                                _query.doFinally();
                            }
                        }
                        if (_query.doEndTag()==Tag.SKIP_PAGE) throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                    }
                    finally {
                        ((lucee.runtime.PageContextImpl)pc).reuse(_query);
                    }
                }
                finally {
                    pc.outputEnd();
                }
            pc.write("\r\n\t\t");

            pc.outputStart();
                try {
                    pc.write("\r\n<table width=40% class=tranbox><tr class=tranbox2><td class=fs align=center>");

                    pc.write(Caster.toString(Evaluate.call(pc, new Object[]{ "application.langd105_" + Caster.toString(pc.us().get(keys[5])) })));
                    pc.write("</td></tr></table>\r\n\t\t");
                }
                finally {
                    pc.outputEnd();
                }
            pc.write("\r\n\t\t");
            // The offer table and the help box after it appear only when v has at least one row.
            // The langd105 heading above is written either way.
            if (
            Operator.compare(VariableUtilImpl.recordcount(pc, pc.us().getCollection(KeyConstants._V)),ConstantsDouble._0)>0
            )
            {
            pc.write("\r\n\t\t\t");

            pc.outputStart();
                try {
                    pc.write("\r\n<br>\r\n<table cellspacing=0 cellpadding=0 border=0 width=60%><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb>\r\n<tr class=tb0 align=center><td>&nbsp;");

                    pc.write(Caster.toString(Evaluate.call(pc, new Object[]{ "application.langc290_" + Caster.toString(pc.us().get(keys[5])) })));
                    pc.write("&nbsp;<br>&nbsp;");

                    pc.write(Caster.toString(Evaluate.call(pc, new Object[]{ "application.langc291_" + Caster.toString(pc.us().get(keys[5])) })));
                    pc.write("&nbsp;</td><td>&nbsp;");

                    pc.write(Caster.toString(Evaluate.call(pc, new Object[]{ "application.langc292_" + Caster.toString(pc.us().get(keys[5])) })));
                    pc.write("&nbsp;</td><td>&nbsp;");

                    pc.write(Caster.toString(Evaluate.call(pc, new Object[]{ "application.langc293_" + Caster.toString(pc.us().get(keys[5])) })));
                    pc.write("&nbsp;</td><td width=1%>&nbsp;");

                    pc.write(Caster.toString(Evaluate.call(pc, new Object[]{ "application.langc294_" + Caster.toString(pc.us().get(keys[5])) })));
                    pc.write("&nbsp;</td></tr>\r\n");
                    // Looping over v works as follows. savedRow remembers the current row for this
                    // PageContext id, and addQuery places v on the undefined scope so that
                    // unscoped names such as DATETIME, NIC, USERFROM and ID read the current row.
                    // The finally block then restores the row, removes the query and releases the
                    // iterator, even after an exception.
                    final lucee.runtime.type.Query vQuery = pc.getQuery("v");
                    final int vId = pc.getId();
                    final int savedRow = vQuery.getCurrentrow(vId);
                    if(vQuery.getRecordcount()>0) {
                        final NumberIterator vRows = NumberIterator.load(1, vQuery.getRecordcount());
                        pc.us().addQuery(vQuery);
                        int vRow=0;
                        try {
                            // Rows run from 1 to the record count. The loop stops past the last
                            // row, or as soon as go fails to move to the requested row.
                            while(vRows.isValid(vRow+1) && vQuery.go(vRows.current(), vId)){
                                vRow=vRows.current();
                        pc.write("\r\n<tr class=tb1 align=right><td>&nbsp;");

                    // Shows the offer's age in whole days between its DATETIME and now.
                    pc.write(Caster.toString(Caster.toRef(DateDiff.call(pc, "d", Caster.toDate(pc.us().get(this.keys[24]), pc.getTimeZone()), Now.call(pc)))));
                    pc.write("&nbsp;</td><td align=left>&nbsp;");

                    pc.write(Caster.toString(pc.us().get(this.keys[17])));
                    pc.write("&nbsp;</td><td>&nbsp;");

                    // Inside this loop PLANETCOUNT resolves to the query column, which is the
                    // sender's planet count. Elsewhere the page reads session.PLANETCOUNT instead.
                    pc.write(NumberFormat.call(pc, pc.us().get(this.keys[11]), "_,_,_,_,_,_,_,_,_"));
                    pc.write("&nbsp;</td><td class=fs nowrap>&nbsp;<a href=");

                    pc.write(Caster.toString(pc.us().get(this.keys[13])));
                    pc.write("?");

                    pc.write(f_fed_forum_cfm$cf.urlPart(pc.urlScope().get(this.keys[14])));
                    // The intel link passes the sender as eid. A space and the value of FRB2
                    // follow inside the same anchor tag.
                    pc.write("f=mi_intel&eid=");

                    pc.write(Caster.toString(pc.us().get(this.keys[20])));
                    pc.write(" ");

                    pc.write(Caster.toString(pc.us().get(this.keys[25])));
                    pc.write(">");

                    pc.write(Caster.toString(Evaluate.call(pc, new Object[]{ "application.langc295_" + Caster.toString(pc.us().get(keys[5])) })));
                    pc.write("</a>&nbsp; &nbsp;<a href=javascript:cmsgu('i.cfm?popup=msguser&uid=");

                    pc.write(Caster.toString(pc.us().get(this.keys[20])));
                    pc.write("');>PM</a>&nbsp; &nbsp;<a href=");

                    pc.write(Caster.toString(pc.us().get(this.keys[13])));
                    pc.write("?");

                    pc.write(f_fed_forum_cfm$cf.urlPart(pc.urlScope().get(this.keys[14])));
                    // The accept link carries ac as the row id and eid as userfrom. The AC and EID
                    // branch above checks this pair against the same log_annex row.
                    pc.write("f=di_lord&ac=");

                    pc.write(Caster.toString(pc.us().get(KeyConstants._ID)));
                    pc.write("&eid=");

                    pc.write(Caster.toString(pc.us().get(this.keys[20])));
                    pc.write(">");

                    pc.write(Caster.toString(Evaluate.call(pc, new Object[]{ "application.langc314_" + Caster.toString(pc.us().get(keys[5])) })));
                    pc.write("</a>&nbsp; &nbsp;<a href=");

                    pc.write(Caster.toString(pc.us().get(this.keys[13])));
                    pc.write("?");

                    pc.write(f_fed_forum_cfm$cf.urlPart(pc.urlScope().get(this.keys[14])));
                    // The delete link carries del as the row id. The DEL branch then removes that
                    // row, but only if it is addressed to the current user.
                    pc.write("f=di_lord&del=");

                    pc.write(Caster.toString(pc.us().get(KeyConstants._ID)));
                    pc.write(">");

                    pc.write(Caster.toString(Evaluate.call(pc, new Object[]{ "application.langc296_" + Caster.toString(pc.us().get(keys[5])) })));
                    pc.write("</a>&nbsp;</td></tr>\r\n");
                            }
                        }
                        finally {
                            vQuery.go(savedRow,vId);
                            pc.us().removeQuery();
                            NumberIterator.release(vRows);
                        }
                    }
                    // The help box shows explanatory strings langc297, langc106 and langc298 and
                    // two manual links. It is written only when offers exist.
                    pc.write("\r\n</table></td></tr></table>\r\n<br><br>\r\n<table width=40% class=tranbox><tr class=tranbox2><td class=fs><font class=cg><font class=cy>");

                    pc.write(Caster.toString(Evaluate.call(pc, new Object[]{ "application.langc297_" + Caster.toString(pc.us().get(keys[5])) })));
                    pc.write("</font><br>");

                    pc.write(Caster.toString(Evaluate.call(pc, new Object[]{ "application.langc106_" + Caster.toString(pc.us().get(keys[5])) })));
                    pc.write("<br><Br>\r\n<font class=cy>");

                    pc.write(Caster.toString(Evaluate.call(pc, new Object[]{ "application.langc298_" + Caster.toString(pc.us().get(keys[5])) })));
                    pc.write("</font><br>\r\n<a href=\"manual/?/diplomacy_vassal\" target=_blank><img src=");

                    pc.write(Caster.toString(pc.us().get(this.keys[4])));
                    pc.write("b_arrowright.gif> ");

                    pc.write(Caster.toString(Evaluate.call(pc, new Object[]{ "application.langc299_" + Caster.toString(pc.us().get(keys[5])) })));
                    pc.write("</a><br>\r\n<a href=\"manual/?/diplomacy_honor\" target=_blank><img src=");

                    pc.write(Caster.toString(pc.us().get(this.keys[4])));
                    pc.write("b_arrowright.gif> ");

                    pc.write(Caster.toString(Evaluate.call(pc, new Object[]{ "application.langc300_" + Caster.toString(pc.us().get(keys[5])) })));
                    pc.write("</a></td></tr></table>\r\n\r\n\t\t\t");
                }
                finally {
                    pc.outputEnd();
                }
            pc.write("\r\n\t\t");
            }
            pc.write("\r\n\t");
            }
            pc.write("\r\n");
        }
        else {
            // This is the lord-present path. url.EID is overwritten with session.ANNEX before
            // f_mi_intel.cfm is included, so the included page sees the lord's id under the same
            // name the listing links pass.
            pc.write("\r\n\t");
            pc.urlScope().set(this.keys[18], pc.sessionScope().get(this.keys[6]));
            pc.doInclude("f_mi_intel.cfm", false);
            pc.write("\r\n\t");
            pc.outputStart();
                try {
                    pc.write("<img src=");

                    pc.write(Caster.toString(pc.us().get(this.keys[4])));
                    pc.write("sp_.gif height=2><Br><a href=");

                    pc.write(Caster.toString(pc.us().get(this.keys[13])));
                    pc.write("?");

                    pc.write(f_fed_forum_cfm$cf.urlPart(pc.urlScope().get(this.keys[14])));
                    pc.write("f=di_lord&de=");

                    // The de value is GETEMP's PLANETCOUNT times 100, truncated to an integer, so
                    // 12.5 gives 1250. The leave branch only checks that url.DE exists.
                    pc.write(Caster.toString(Caster.toRef(Fix.call(pc, Caster.toDoubleValue(Operator.multiplyRef(pc.get(pc.us().getCollection(this.keys[26]), this.keys[11]), ConstantsDouble._100))))));
                    pc.write("><img src=");

                    pc.write(Caster.toString(pc.us().get(this.keys[4])));
                    pc.write("b_al.gif> ");

                    pc.write(Caster.toString(Evaluate.call(pc, new Object[]{ "application.langc301_" + Caster.toString(pc.us().get(keys[5])) })));
                    pc.write(" <img src=");

                    pc.write(Caster.toString(pc.us().get(this.keys[4])));
                    pc.write("b_ar.gif></a><br>");

                    // The stated cost is session.PLANETCOUNT times 10, the same figure the leave
                    // branch charges when the lord was active within 7 days. For example, 12
                    // planets shows 120.
                    pc.write(NumberFormat.call(pc, Operator.multiplyRef(pc.sessionScope().get(this.keys[11]),ConstantsDouble._10), "_,_,_,_,_,_,_,_,_,_"));
                    pc.write(" ");

                    pc.write(Caster.toString(Evaluate.call(pc, new Object[]{ "application.langc302_" + Caster.toString(pc.us().get(keys[5])) })));
                }
                finally {
                    pc.outputEnd();
                }
            pc.write("\r\n");
        }
        pc.write("\r\n");

        pc.outputStart();
            try {
                // This help box follows all three paths. It is written unless the page aborted
                // earlier.
                pc.write("<br><br><table width=30% class=tranbox><tr class=tranbox2><td class=fs><font class=cy>Related help topics</font><br><a href=/wiki/?/v/Lord target=_blank><img src=");

                pc.write(Caster.toString(pc.us().get(this.keys[4])));
                pc.write("b_arrowright.gif> Lord</a></td></tr></table><br>");
            }
            finally {
                pc.outputEnd();
            }
        pc.write("\r\n");
        // Every completed request returns null. The response is carried only by what was written
        // to pc.
        return null;
    }

    /**
     * udfs has no entries, so no UDF index can be dispatched here, and this returns null.
     */
    public final Object udfCall(final PageContext pc, final UDF udf, final int udfIndex) throws Throwable {
        return null;
    }

    /**
     * Has an empty body; nothing in call hands work to a thread.
     */
    public final void threadCall(final PageContext pc, final int threadIndex) throws Throwable {
    }

    /**
     * Returns the caller's defaultValue unchanged, because no UDF argument has its own default
     * here.
     */
    public final Object udfDefaultValue(final PageContext pc, final int udfIndex, final int argumentIndex, final Object defaultValue) {
        return defaultValue;
    }

    /**
     * The order of this array fixes the index behind every keys[n] in call. Adding a new key at
     * the end keeps the existing indexes valid.
     */
    private final void initKeys() {
        this.keys = new Collection.Key[] { KeyImpl.intern("PLAYMUSIC"), KeyImpl.intern("BGMUSICL"), KeyImpl.intern("BGMUSIC"), KeyImpl.intern("MUSICFLAG"), KeyImpl.intern("IDIR"), KeyImpl.intern("XW"), KeyImpl.intern("ANNEX"), KeyImpl.intern("DS"), KeyImpl.intern("USERID"), KeyImpl.intern("LASTACCESS"), KeyImpl.intern("REQHONOR"), KeyImpl.intern("PLANETCOUNT"), KeyImpl.intern("HONOR"), KeyImpl.intern("FRF"), KeyImpl.intern("RANURL"), KeyImpl.intern("SERVER"), KeyImpl.intern("USERNAME"), KeyImpl.intern("NIC"), KeyImpl.intern("EID"), KeyImpl.intern("AC"), KeyImpl.intern("USERFROM"), KeyImpl.intern("USERTO"), KeyImpl.intern("REQHONOR2"), KeyImpl.intern("DEL"), KeyImpl.intern("DATETIME"), KeyImpl.intern("FRB2"), KeyImpl.intern("GETEMP") };
    }
}
