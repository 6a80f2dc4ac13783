/*
 * Renders an HTML fragment of two ranking tables for a fixed list of user ids, inside a body tag
 * named "nicecache" whose var attribute combines TEMPF with the session's SERVER. call first sets
 * TEMPF to 1 or 2 depending on FRF, then opens that tag with a time attribute of 900; the body
 * writes anything only when the URL's NICECACHE_DISPLAY equals 1. Inside, it stores the id list in
 * TEMPIDLIST, loops tserver from 0 to 2 running query k and writing one table per value, then runs
 * query e over attack events and writes a second table and a box of links. Labels are read by
 * evaluating application or server variable names with XW or tserver appended, and every scope
 * lookup indexes keys, which the constructor fills through initKeys.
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
import lucee.runtime.functions.displayFormatting.NumberFormat;
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.functions.string.Trim;
import lucee.runtime.interpreter.VariableInterpreter;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.CFTag;
import lucee.runtime.tag.Query;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.ref.VariableReference;
import lucee.runtime.type.util.KeyConstants;
import lucee.runtime.util.NumberIterator;
import lucee.runtime.util.VariableUtilImpl;

public final class f_kalzul_cfm$cf extends PageImpl {

    private final ImportDefintion[] imports;
    /**
     * Interned scope and column names; each index is fixed by its position in initKeys, so
     * inserting or reordering an entry there shifts the meaning of every keys[n] used in call.
     */
    private Collection.Key[] keys;
    private CIPage[] subs; 

	public f_kalzul_cfm$cf(PageSource ps) {
        // Must run before anything else can call call, because every scope read and write below
        // indexes keys.
        initKeys();
		this.imports=new ImportDefintion[0];
		// No user-defined functions are registered, so udfCall and udfDefaultValue have nothing to
		// dispatch to.
		udfs = new UDFProperties[] { };
        setPageSource(ps);
	}


	/**
	 * This and the following getters return fixed constants rather than computing anything from
	 * the source.
	 */
	public long getVersion(){
		    return (long)-3667992527742311643L;
	}

	public ImportDefintion[] getImportDefintions() {
		return new ImportDefintion[0];
	}

	public long getSourceLastModified(){
		    return 1587788635737L;
	}
    public long getSourceLength(){
	    return 12457L;
	}
	public long getCompileTime(){
		return 1587788640761L;
	}	
	public int getHash(){
		return 568245020;
	}
	public Object call(PageContext pc ) throws Throwable {
		// Operator.compare returns 0 on equality, so FRF equal to "f.cfm" sets TEMPF to 1 and any
		// other value sets 2; because TEMPF is part of the var attribute below, the two cases get
		// different names.
		if(Operator.compare(pc.us().get(keys[0]),"f.cfm")==0){
			pc.us().set(keys[1], ConstantsDouble._1);pc.write("\r\n");
		} else {pc.us().set(keys[1], ConstantsDouble._2);pc.write("\r\n");}pc.write("\r\n");

		// Borrows a pooled CFTag instance from the page context; the finally at the end of call
		// hands it back with reuse, even when the body throws.
		CFTag niceCacheTag=(CFTag) ((PageContextImpl)pc).use("lucee.runtime.tag.CFTag", "cf_", 1,"/var/www/html/ucc/f_kalzul.cfm:4");
		try {
			niceCacheTag.setAppendix("nicecache");
			niceCacheTag.hasBody(true);
			niceCacheTag.setDynamicAttribute(null,KeyConstants._time,"900");
			// Builds the var name from TEMPF and the session's SERVER joined by an underscore
			// after the fixed prefix, so each combination of the two values gets its own name.
			niceCacheTag.setDynamicAttribute(null,KeyConstants._var,"f_kalzulb".concat(Caster.toString(pc.us().get(keys[1]))).concat("_").concat(Caster.toString(pc.sessionScope().get(keys[2]))));
		    // When doStartTag returns SKIP_BODY none of the body below runs, and only doEndTag is
		    // called.
		    int __startTag = niceCacheTag.doStartTag ();
		    if(__startTag!=Tag.SKIP_BODY){
		        // initBody pushes a body buffer unless the start result was EVAL_BODY_INCLUDE; the
		        // finally pops it under the same condition, so the push and pop stay paired.
		        pc.initBody(niceCacheTag, __startTag);
		        try{
                    // The body repeats for as long as doAfterBody answers EVAL_BODY_AGAIN.
                    do {
                        // Compares the URL value numerically, so both 1 and "1" match; for any
                        // other value, or an absent one, the body writes nothing at all.
                        if(Operator.compare(pc.urlScope().get(keys[3]),1D)==0){
                            pc.write("\r\n");
                            // Comma-separated id list that both queries put inside their IN
                            // clause; the repeated id in it matches the same rows as a single
                            // occurrence would.
                            pc.us().set(keys[4], "287999,287994,284356,288011,288010,288023,288023,288017,288026,288027,288028,288031,288033,288035,288036,288037");pc.write("\r\n");

                            // Every output block is bracketed by outputStart and outputEnd, with
                            // outputEnd in a finally so an exception cannot leave output mode
                            // open.
                            pc.outputStart();
                            try{
                            // Evaluate resolves a variable name built at run time; with XW equal
                            // to 2 it reads application.langc1533_2, and the same pattern supplies
                            // every label below.
                            pc.write("\r\n<font class=ft><u>");pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc1533_".concat(Caster.toString(pc.us().get(keys[5])))})));
                            pc.write("</u></font><br><br><br>\r\n");
                            }finally{
                            pc.outputEnd();
                            }
                            pc.write("\r\n");
                        // tserver runs from 0 to 2
                        double __conditionTo= 2D;
                        double __stepTo=1D;
                        // With a positive step the loop continues while tserver has not passed the
                        // end value; a zero step makes __cond false, and the loop is skipped
                        // instead of never ending.
                        boolean __condGT=__stepTo>0D;
                        boolean __cond=(__stepTo!=0D);
                        if(__cond){
                            double tserver=0D;
                            // The reference writes tserver back into the page's variables on each
                            // pass, which is how query k and the heading below read the current
                            // value through the TSERVER key.
                            VariableReference tserverRef=VariableInterpreter.getVariableReference(pc,"tserver");
                            tserverRef.set( tserver);

                            // With start 0, end 2 and step 1 the body runs for 0, 1 and 2 and
                            // stops at 3, giving three tables in a row.
                            while(__condGT?!(tserver>__conditionTo):tserver>=__conditionTo){
                                    pc.write("\r\n");
                                    pc.outputStart();
                                    try{
                                    // Pooled Query tag instance; it is returned with reuse in the
                                    // finally, and the name "k" makes the result readable
                                    // afterwards as k.
                                    Query kQueryTag=(Query) ((PageContextImpl)pc).use("lucee.runtime.tag.Query", "cfquery", 0,"/var/www/html/ucc/f_kalzul.cfm:10");
                                    try{
                                        kQueryTag.hasBody(true);
                                        kQueryTag.setDatasource(pc.us().get(keys[6]));
                                        kQueryTag.setName("k");
                                    int __startTag2 = kQueryTag.doStartTag ();
                                    if(__startTag2!=Tag.SKIP_BODY){
                                        pc.initBody(kQueryTag, __startTag2);
                                        try{
                                            do {
                                                // Selects the listed users on the current tserver,
                                                // highest power first, so the table rows come out
                                                // already ranked.
                                                pc.write("select id,nic,power,planetcount from `user` where id in (");pc.writePSQ(Caster.toString(pc.us().get(keys[4])));
                                                pc.write(") and server=");pc.writePSQ(Caster.toString(pc.us().get(keys[7])));
                                                pc.write(" order by power desc");
                                            } while (kQueryTag.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);}catch(Throwable t){
                                                kQueryTag.doCatch(t);
                                            }
                                        finally{if( __startTag2!=Tag.EVAL_BODY_INCLUDE)pc.popBody();kQueryTag.doFinally();}
                                    }
                                    // A SKIP_PAGE result from doEndTag stops the rest of the page
                                    // by throwing Abort scoped to the page.
                                    if (kQueryTag.doEndTag() == Tag.SKIP_PAGE) throw Abort.newInstance(Abort.SCOPE_PAGE);

                                }finally{
                                    ((PageContextImpl)pc).reuse(kQueryTag);
                                }}finally{
                                    pc.outputEnd();
                                }
                                pc.write("\r\n");
                                pc.outputStart();
                                try{
                                // The table heading is the server variable chat_uc_ followed by
                                // the current tserver value, so each of the three tables is titled
                                // for its own tserver.
                                pc.write("\r\n<font class=black>&nbsp;<font color=yellow class=fs>");pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"server.chat_uc_".concat(Caster.toString(pc.us().get(keys[7])))})));
                                // IDIR is the prefix for every image path written by this page.
                                pc.write("</font>&nbsp;</font><br><img src=");pc.write(Caster.toString(pc.us().get(keys[8])));
                                pc.write("sp_.gif height=2><br>\r\n<table cellspacing=0 cellpadding=0><tr><td><table cellspacing=1 cellpadding=2 border=0 width=100% class=trb>\r\n<tr class=tb0 align=center><td colspan=2>&nbsp;");pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc1534_".concat(Caster.toString(pc.us().get(keys[5])))})));
                                pc.write("&nbsp;</td><td>&nbsp;");pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc1535_".concat(Caster.toString(pc.us().get(keys[5])))})));
                                pc.write("&nbsp;</td><td>&nbsp;");pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc1536_".concat(Caster.toString(pc.us().get(keys[5])))})));
                                // When k has no rows, a single full-width row with the langc1537
                                // label is written in place of the data rows.
                                pc.write("&nbsp;</td></tr>\r\n");if(Operator.compare(VariableUtilImpl.recordcount(pc,pc.us().getCollection(KeyConstants._K)),0D)==0){
                                pc.write("\r\n<tr class=tb1><td colspan=99 align=center><img src=");pc.write(Caster.toString(pc.us().get(keys[8])));
                                pc.write("sp_.gif height=5><br>");pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc1537_".concat(Caster.toString(pc.us().get(keys[5])))})));
                                pc.write("<br><img src=");pc.write(Caster.toString(pc.us().get(keys[8])));
                                pc.write("sp_.gif height=5></td></tr>\r\n");} else {
                                pc.write("\r\n");
                                    {
                                        // savedRow keeps the query's cursor for this request id so
                                        // the finally can move it back once the loop ends.
                                        lucee.runtime.type.Query __qry=pc.getQuery("k");
                                        int pcId=pc.getId();
                                        int savedRow=__qry.getCurrentrow(pcId);
                                        // An empty result skips the loop, its iterator and the
                                        // scope push entirely.
                                        if(__qry.getRecordcount()>0){
                                        int __from=1,__to=__qry.getRecordcount();
                                        NumberIterator it=NumberIterator.load(__from,__to);
                                        // Pushing the query lets unqualified names such as ID,
                                        // NIC, POWER and PLANETCOUNT resolve to columns of the
                                        // current row; removeQuery in the finally pops it again.
                                        pc.us().addQuery(__qry);
                                        int row=__from-1;
                                        try{
                                           // Walks rows 1 through the record count; the loop also
                                           // ends as soon as go fails to move the cursor.
                                           while (it.isValid(row+1) && __qry.go(it.current(),pcId)){
                                               row=it.current();
                                                    // The row's ID is used twice, once for the intel
                                                    // link and once for the attack link that FRF points
                                                    // to.
                                                    pc.write("\r\n<tr class=tb1><td width=1><a href=i.cfm?f=mi_intel&eid=");pc.write(Caster.toString(pc.us().get(KeyConstants._ID)));
                                                    pc.write("><img src=");pc.write(Caster.toString(pc.us().get(keys[8])));
                                                    pc.write("letter_v.gif></a></td><td>&nbsp;<a href=");pc.write(Caster.toString(pc.us().get(keys[0])));
                                                    pc.write("?f=mi_attack2&uid=");pc.write(Caster.toString(pc.us().get(KeyConstants._ID)));
                                                    // The nickname is escaped before writing, so a
                                                    // nickname such as <b> shows as text instead of
                                                    // becoming markup.
                                                    pc.write(">");pc.write(escapeHtml(Caster.toString(pc.us().get(keys[9]))));
                                                    // power and planet count are only shown when both are positive
                                                    pc.write("&nbsp;</td>");if(!(Operator.compare(pc.us().get(keys[10]), 0D)>0&&Operator.compare(pc.us().get(keys[11]), 0D)>0)){
                                                        pc.write("<td colspan=2 align=center><font class=cg>");pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc1538_".concat(Caster.toString(pc.us().get(keys[5])))})));
                                                        pc.write("</td>");}else{
                                                            // The underscore mask pads the formatted number with
                                                            // spaces, which Trim removes before the value goes
                                                            // into the right-aligned cell.
                                                            pc.write("<td align=right>&nbsp;");pc.write(Trim.call(pc,NumberFormat.call(pc, pc.us().get(keys[10]),"_,_,_,_,_,_,_,_,_,_,_,_,_,_")));
                                                        pc.write("</td><td align=right>&nbsp;");pc.write(Trim.call(pc,NumberFormat.call(pc, pc.us().get(keys[11]),"_,_,_,_,_,_,_,_,_,_,_,_,_,_")));
                                                        pc.write("&nbsp;</td>");}
                                                        pc.write("\r\n");
                                           }
                                        }finally{
                                            // Restoring the saved row and popping the query runs
                                            // even if writing a row throws, so code after the loop
                                            // sees the cursor and scope as they were before it.
                                            __qry.go(savedRow,pcId);
                                            pc.us().removeQuery();
                                            NumberIterator.release(it);
                                        }
                                        }
                                    }
                                    pc.write("\r\n");}
                                pc.write("\r\n</table></td></tr></table>\r\n<img src=");pc.write(Caster.toString(pc.us().get(keys[8])));
                                pc.write("sp_.gif height=10><br>\r\n");
                                }finally{
                                pc.outputEnd();
                                }
                                pc.write("\r\n");
                                // Advances both the local counter and the page variable, keeping
                                // the loop condition and TSERVER in step.
                                tserverRef.set(tserver+=__stepTo);
                            }

                        }

                        pc.write("\r\n\r\n");
                        pc.outputStart();
                        try{
                        // Second pooled Query tag; its result becomes e and it is released by
                        // reuse in the finally below.
                        Query eQueryTag=(Query) ((PageContextImpl)pc).use("lucee.runtime.tag.Query", "cfquery", 0,"/var/www/html/ucc/f_kalzul.cfm:27");
                        try{
                            eQueryTag.hasBody(true);
                            eQueryTag.setDatasource(pc.us().get(keys[6]));
                            eQueryTag.setName("e");
                        int __startTag10 = eQueryTag.doStartTag ();
                        if(__startTag10!=Tag.SKIP_BODY){
                            pc.initBody(eQueryTag, __startTag10);
                            try{
                                do {
                                    // Groups attacks by attacker: tcount counts the attacks, nic
                                    // comes from a subselect, and ttotal is the sum of power drops
                                    // divided by the attacker's planet count; two attacks dropping
                                    // 300 and 100 by an attacker with 4 planets give ttotal 100.
                                    pc.write("select source,count(id) as tcount, (select nic from `user` where id=source) as nic, sum(targetpower-targetpower2)/(select planetcount from `user` where id=source) as ttotal from event_attack");pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[2])));
                                    // Only events where the target lost power count, and only
                                    // targets from the same id list on the session's SERVER rather
                                    // than on a tserver value.
                                    pc.write(" where targetpower>targetpower2 and target in (select id from `user` where id in (");pc.writePSQ(Caster.toString(pc.us().get(keys[4])));
                                    pc.write(") and server=");pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[2])));
                                    // Keeps the 50 attackers with the largest ttotal, highest
                                    // first.
                                    pc.write(") group by source order by ttotal desc limit 0,50");
                                } while (eQueryTag.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);}catch(Throwable t){
                                    eQueryTag.doCatch(t);
                                }
                            finally{if( __startTag10!=Tag.EVAL_BODY_INCLUDE)pc.popBody();eQueryTag.doFinally();}
                        }
                        if (eQueryTag.doEndTag() == Tag.SKIP_PAGE) throw Abort.newInstance(Abort.SCOPE_PAGE);

                    }finally{
                        ((PageContextImpl)pc).reuse(eQueryTag);
                    }}finally{
                        pc.outputEnd();
                    }
                    pc.write("\r\n\r\n\r\n");
                    pc.outputStart();
                    try{
                    pc.write("\r\n<font class=black>&nbsp;<font color=yellow class=fs>");pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langd776_".concat(Caster.toString(pc.us().get(keys[5])))})));
                    pc.write("</font>&nbsp;</font><br><img src=");pc.write(Caster.toString(pc.us().get(keys[8])));
                    pc.write("sp_.gif height=4><br>\r\n<table cellspacing=0 cellpadding=0><tr><td><table cellspacing=1 cellpadding=2 border=0 width=100% class=trb>\r\n<tr class=tb0 align=center><td colspan=2>&nbsp;");pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc1534_".concat(Caster.toString(pc.us().get(keys[5])))})));
                    pc.write("&nbsp;</td><td>&nbsp;");pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc1539_".concat(Caster.toString(pc.us().get(keys[5])))})));
                    pc.write("&nbsp;</td><td nowrap>&nbsp;");pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc1540_".concat(Caster.toString(pc.us().get(keys[5])))})));
                    // When e has no rows, the langc1541 label fills one full-width row instead of
                    // attacker rows.
                    pc.write("&nbsp;</td></tr>\r\n");if(Operator.compare(VariableUtilImpl.recordcount(pc,pc.us().getCollection(KeyConstants._E)),0D)==0){
                    pc.write("\r\n<tr class=tb1><td colspan=99 align=center><img src=");pc.write(Caster.toString(pc.us().get(keys[8])));
                    pc.write("sp_.gif height=5><br>");pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc1541_".concat(Caster.toString(pc.us().get(keys[5])))})));
                    pc.write("<br><img src=");pc.write(Caster.toString(pc.us().get(keys[8])));
                    pc.write("sp_.gif height=5></td></tr>\r\n");} else {
                    pc.write("\r\n");
                        {
                            // Same row iteration as for k: save the cursor, push the query, write
                            // one row each, then restore and pop in the finally.
                            lucee.runtime.type.Query __qry=pc.getQuery("e");
                            int pcId=pc.getId();
                            int savedRow=__qry.getCurrentrow(pcId);
                            if(__qry.getRecordcount()>0){
                            int __from=1,__to=__qry.getRecordcount();
                            NumberIterator it=NumberIterator.load(__from,__to);
                            pc.us().addQuery(__qry);
                            int row=__from-1;
                            try{
                               while (it.isValid(row+1) && __qry.go(it.current(),pcId)){
                                   row=it.current();
                                        // In this query the attacker's id is the SOURCE column, so
                                        // the links use it where the first table used ID.
                                        pc.write("\r\n<tr class=tb1><td width=1><a href=i.cfm?f=mi_intel&eid=");pc.write(Caster.toString(pc.us().get(keys[12])));
                                        pc.write("><img src=");pc.write(Caster.toString(pc.us().get(keys[8])));
                                        pc.write("letter_v.gif></a></td><td>&nbsp;<a href=");pc.write(Caster.toString(pc.us().get(keys[0])));
                                        pc.write("?f=mi_attack2&uid=");pc.write(Caster.toString(pc.us().get(keys[12])));
                                        pc.write(">");pc.write(escapeHtml(Caster.toString(pc.us().get(keys[9]))));
                                        // Writes the attack count and then the per-planet loss
                                        // total, each padded by the mask and trimmed.
                                        pc.write("&nbsp;</td><td align=right>&nbsp;");pc.write(Trim.call(pc,NumberFormat.call(pc, pc.us().get(keys[13]),"_,_,_,_,_,_,_,_,_,_,_,_,_,_")));
                                        pc.write("<td align=right>&nbsp;");pc.write(Trim.call(pc,NumberFormat.call(pc, pc.us().get(keys[14]),"_,_,_,_,_,_,_,_,_,_,_,_,_,_")));
                                        pc.write("</td>\r\n");
                               }
                            }finally{
                                __qry.go(savedRow,pcId);
                                pc.us().removeQuery();
                                NumberIterator.release(it);
                            }
                            }
                        }
                    pc.write("\r\n");}
                    pc.write("\r\n</table></td></tr></table>\r\n<br><br>\r\n");
                    }finally{
                    pc.outputEnd();
                    }
                    pc.write("\r\n\r\n");
                    pc.outputStart();
                    try{
                    pc.write("\r\n<font class=black>&nbsp;<font class=fsg>");pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langd777_".concat(Caster.toString(pc.us().get(keys[5])))})));
                    // A fixed box of two links with langc1542 and langc1543 as their text, written
                    // after both tables.
                    pc.write("</font>&nbsp;</font>\r\n<table cellpadding=2 class=tranbox><tr class=tranbox2><td>\r\n<a href=hef.cfm?f=he_detail&hi=13313&ch=0&fil=0 target=_blank><img src=http://assets.example/i/w/b_ar.gif> ");pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc1542_".concat(Caster.toString(pc.us().get(keys[5])))})));
                    pc.write("</a><br><img src=");pc.write(Caster.toString(pc.us().get(keys[8])));
                    pc.write("sp_.gif height=5><br>\r\n<a href=hef.cfm?f=he_detail&hi=13313&ch=0&fil=0 target=_blank><img src=http://assets.example/i/w/b_ar.gif> ");pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc1543_".concat(Caster.toString(pc.us().get(keys[5])))})));
                    pc.write("</a>\r\n\r\n</td></tr></table>\r\n");
                    }finally{
                    pc.outputEnd();
                    }
                    pc.write("\r\n\r\n");
                        }
                    } while (niceCacheTag.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);}catch(Throwable t){
                        // Throwables from anywhere in the cached body go to the nicecache tag's
                        // doCatch; the finally still pops its buffer and calls doFinally.
                        niceCacheTag.doCatch(t);
                    }
                finally{if(__startTag!=Tag.EVAL_BODY_INCLUDE)pc.popBody();niceCacheTag.doFinally();}
            }
            // As with the queries, SKIP_PAGE from the outer tag's end aborts the rest of the page.
            if (niceCacheTag.doEndTag() == Tag.SKIP_PAGE) throw Abort.newInstance(Abort.SCOPE_PAGE);

        }
        finally {
            ((PageContextImpl)pc).reuse(niceCacheTag);
		}
		pc.write("\r\n\r\n\r\n");
		// The page produces its result only through pc.write, so it returns null.
		return null;
	}
	/**
	 * With no registered functions there is nothing to run, so this returns null for any index.
	 */
	public Object udfCall(PageContext pc,UDF udf,int udfIndex) throws Throwable {
		return null;
	}
	/**
	 * No threads are declared, so any threadIndex is ignored.
	 */
	public void threadCall(PageContext pc,int threadIndex) throws Throwable {}
	
	/**
	 * Hands back the default supplied by the caller unchanged, since no function arguments carry
	 * their own defaults.
	 */
	public Object udfDefaultValue(PageContext pc,int udfIndex, int argIndex, Object defaultValue) {
		return defaultValue;
	}

	/**
	 * Escapes the five characters that are special in HTML text and attribute values and returns
	 * an empty string for null. For example, a<b"c becomes a&lt;b&quot;c.
	 */
	private static String escapeHtml(String s) {
		if (s == null) return "";
		// Sized to the input length; the builder grows when entities longer than one character are
		// appended.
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
    /**
     * KeyImpl.intern gives the key object for each name, and the index comments match the keys[n]
     * uses in call; the query column names NIC, POWER, PLANETCOUNT, SOURCE, TCOUNT and TTOTAL must
     * match the aliases selected in the SQL.
     */
    private final void initKeys() {
        keys = new Collection.Key[]{
        /*0*/KeyImpl.intern("FRF"),
        /*1*/KeyImpl.intern("TEMPF"),
        /*2*/KeyImpl.intern("SERVER"),
        /*3*/KeyImpl.intern("NICECACHE_DISPLAY"),
        /*4*/KeyImpl.intern("TEMPIDLIST"),
        /*5*/KeyImpl.intern("XW"),
        /*6*/KeyImpl.intern("DS"),
        /*7*/KeyImpl.intern("TSERVER"),
        /*8*/KeyImpl.intern("IDIR"),
        /*9*/KeyImpl.intern("NIC"),
        /*10*/KeyImpl.intern("POWER"),
        /*11*/KeyImpl.intern("PLANETCOUNT"),
        /*12*/KeyImpl.intern("SOURCE"),
        /*13*/KeyImpl.intern("TCOUNT"),
        /*14*/KeyImpl.intern("TTOTAL") };
    }
}
