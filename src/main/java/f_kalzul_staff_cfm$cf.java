/*
 * Renders a Top Ministers list. For each of three server values it queries up to 30 staff rows
 * joined with their users, highest level first, and writes one table row per minister with links,
 * an optional badge, an optional tag image, the name and the formatted level, followed by
 * localized help links. All of that output sits inside a cf_nicecache custom tag whose var name
 * depends on TEMPF, and TEMPF is chosen from FRF. The body writes nothing unless URL
 * NICECACHE_DISPLAY equals 1. Inside the row loop the query is pushed onto the lookup scope, so
 * column names resolve like page variables.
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
import lucee.runtime.functions.decision.IsDefined;
import lucee.runtime.functions.displayFormatting.HTMLEditFormat;
import lucee.runtime.functions.displayFormatting.NumberFormat;
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.functions.string.Trim;
import lucee.runtime.interpreter.VariableInterpreter;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.CFTag;
import lucee.runtime.tag.Query;
import lucee.runtime.type.Array;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.ref.VariableReference;
import lucee.runtime.type.util.KeyConstants;
import lucee.runtime.type.util.ListUtil;
import lucee.runtime.util.NumberIterator;

public final class f_kalzul_staff_cfm$cf extends PageImpl {
  
  /**
   * Always empty; getImportDefintions returns a fresh empty array instead.
   */
  private final ImportDefintion[] imports;
  private Collection.Key[] keys;
  private CIPage[] subs;
  
  /**
   * Keys are interned before anything else because call indexes into them; there are no UDFs.
   */
  public f_kalzul_staff_cfm$cf(PageSource source){
    initKeys();
    imports = new ImportDefintion[0];
    udfs = new UDFProperties[0];
    setPageSource(source);
  }
  
  @Override
  public final long getVersion() {
    // Constant identity and source metadata for the runtime; these methods do no work.
    return -3667992527742311643L;
  }
  @Override
	public final ImportDefintion[] getImportDefintions() {
    return new ImportDefintion[0];
  }
  @Override
	public final long getSourceLastModified() {
		return 1587788572148l;
	}
	
  @Override
	public final long getSourceLength() {
		return 2348l;
	}
  @Override
	public final long getCompileTime() {
		return 1587788745764l;
	}
  
  @Override
	public final int getHash() {
		return -301437167;
	}
  
  @Override
  public final Object call(PageContext pc) throws Throwable {
      pc.outputStart();
      try{
        pc.write("<font class=titlefont>Top Ministers</font><br><br>");
      }
      finally{pc.outputEnd();}
      pc.write("\r\n\r\n");
      // If FRF equals "f.cfm", TEMPF is 1; any other value gives 2. TEMPF only feeds the cache var
      // name.
      if (Operator.compare(pc.us().get(keys[ 0]), "f.cfm") == 0){
        pc.us().set(keys[1], ConstantsDouble._1);
        pc.write("\r\n");
      }
      else{
        pc.us().set(keys[1], ConstantsDouble._2);
        pc.write("\r\n");
      }
      pc.write("\r\n");
      // cached block, refreshed every 900 seconds
      CFTag cfc = (CFTag)((PageContextImpl) pc).use("lucee.runtime.tag.CFTag","cf_",1,"/var/www/html/ucc/f_kalzul_staff.cfm:6");
      try{
        cfc.setAppendix("nicecache");
        cfc.hasBody(true);
        cfc.setDynamicAttribute(null, KeyConstants._time, "900");
        // With TEMPF 1 the var is "f_kalzulstaff1", so each FRF variant uses its own name.
        cfc.setDynamicAttribute(null, KeyConstants._var, "f_kalzulstaff".concat(Caster.toString(pc.us().get(keys[ 1]))));
        int cacheStart = cfc.doStartTag();
        // This follows the same start, body, catch, finally and end lifecycle as cfquery;
        // exceptions from the body go to the tag's doCatch.
        if(cacheStart!=Tag.SKIP_BODY){
          pc.initBody(cfc,cacheStart);
          try{
            do {
              // When URL NICECACHE_DISPLAY is not 1, each pass through the body writes nothing.
              if (Operator.compare(pc.urlScope().get( keys[ 2]), 1.0) == 0){
	      			  pc.write("\r\n\r\n");
	      			  // The literal list is split into an array with empty items removed. The
	      			  // 1-based loop visits servers 2, then 1, then 0, which is also the display
	      			  // order.
	      			  Array eServers=ListUtil.listToArrayRemoveEmpty("2,1,0",",");
	      			  int size=eServers.size();
	      			  // The reference is resolved once. Each iteration sets eserver, and the query
	      			  // and Evaluate calls read it back as ESERVER because keys are
	      			  // case-insensitive.
	      			  VariableReference eserver=VariableInterpreter.getVariableReference(pc,"eserver");
	      			  for(int i=1;i<=size;i++) {
	      			    eserver.set(pc,eServers.getE(i));
	      			    pc.write("\r\n");
	      			    pc.outputStart();
	      		      try{
		                // A fresh pooled query named m runs for each server, so each iteration
		                // replaces the previous result.
		                Query cfq = (Query)((PageContextImpl) pc).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/f_kalzul_staff.cfm:9");
		                try{
		                	cfq.hasBody(true);
		                	cfq.setDatasource(pc.us().get(keys[ 3]));
		                	cfq.setName("m");
		                	int queryStart = cfq.doStartTag();
		                	if(queryStart!=Tag.SKIP_BODY){
		                		pc.initBody(cfq,queryStart);
		                		try{
		                			do {
		                				// The SQL is assembled from these body writes, with the
		                				// current eserver value inserted. The limit of 0,30 caps
		                				// the result at 30 rows.
		                				pc.write("select u.id,u.nic,u.fedtag,u.fedid,s.name,s.lvl from staff s,`user` u where s.userid=u.id and u.server=");
		                				pc.writePSQ(Caster.toString(pc.us().get(keys[ 4])));
		                				pc.write(" and s.id>2230336 order by s.lvl desc limit 0,30");
		                			}while(cfq.doAfterBody()==BodyTag.EVAL_BODY_AGAIN);
		                		}
		                		catch(Throwable t){
		                			cfq.doCatch(t);
		                		}
		                		finally{
		                			if(queryStart != Tag.EVAL_BODY_INCLUDE) pc.popBody();
		                			cfq.doFinally();
		                		}
		                	}
		                	if(cfq.doEndTag()==Tag.SKIP_PAGE) throw Abort.newInstance(Abort.SCOPE_PAGE);
		                }
		                finally{
		                	((PageContextImpl) pc).reuse(cfq);
		                }  
	      		      }
	      		      finally{pc.outputEnd();}
	      		      pc.write("\r\n\r\n");
	      		      pc.outputStart();
	      		      try{
	      		        pc.write("\r\n<font class=cy>");
		                // Evaluate resolves a name built at runtime; with eserver 2 it reads
		                // server.chat_uc_2.
		                pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"server.chat_uc_".concat(Caster.toString(pc.us().get(keys[ 4])))})));
		                pc.write("</font><br><img src=");
		                pc.write(Caster.toString(pc.us().get(keys[ 5])));
		                pc.write("sp_.gif height=5><br>\r\n<table cellspacing=0 cellpadding=0 border=0 align=center><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb>\r\n<tr class=tb0 align=center><td class=fsg>#</td><td colspan=2>Empire</td><td>Minister Name</td><td>Level</td></tr>\r\n");
		                // The result of the query just run is fetched, and its current row is
		                // saved so the finally block can restore it.
		                lucee.runtime.type.Query q = pc.getQuery("m");
			            int qi=pc.getId();
			            int currentrow = q.getCurrentrow(qi);
			            // An empty result skips the row loop, but the table is still closed after
			            // it.
			            if(q.getRecordcount()>0){
			              NumberIterator it=NumberIterator.load(1,q.getRecordcount());
			              pc.us().addQuery(q);
			              int endRecno=0;
			              try{
		              		// The iterator runs from 1 to the record count. If go cannot move to a
		              		// row, the loop breaks; endRecno holds the last row written.
		              		while(it.isValid(endRecno+1)){     	
		              			if(!q.go(it.current(),qi)) break;
		              			endRecno=it.current();
			                    pc.write("\r\n<tr class=tb1><td class=fsg align=right>");
			                    // CURRENTROW and the column values are read through the ordinary
			                    // variable lookup because the query sits on the scope stack.
			                    pc.write(Caster.toString(pc.us().get(KeyConstants._CURRENTROW)));
			                    pc.write("</td><td><a href=");
			                    pc.write(Caster.toString(pc.us().get(keys[ 0])));
			                    pc.write("?f=mi_intel&eid=");
			                    pc.write(Caster.toString(pc.us().get(KeyConstants._ID)));
			                    pc.write("><img src=");
			                    pc.write(Caster.toString(pc.us().get(keys[ 5])));
			                    pc.write("letter_v.gif></a></td><td>");
			                    // The badge is written only if application.userwin_<id> exists;
			                    // for id 5 that is application.userwin_5. Its value names the
			                    // image, and userwinlvl_<id> supplies the title.
			                    if (IsDefined.call(pc,"application.userwin_".concat(Caster.toString(pc.us().get(KeyConstants._ID))))){
                                  pc.write("<img src=");
                                  pc.write(Caster.toString(pc.us().get(keys[ 5])));
                                  pc.write("b_veteran_");
                                  pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.userwin_".concat(Caster.toString(pc.us().get(KeyConstants._ID)))})));
                                  pc.write(".gif title=\"");
                                  pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.userwinlvl_".concat(Caster.toString(pc.us().get(KeyConstants._ID)))})));
                                  pc.write("\"> ");
                                }
                                pc.write("<a href=");
                                pc.write(Caster.toString(pc.us().get(keys[ 0])));
                                pc.write("?f=mi_attack2&uid=");
                                pc.write(Caster.toString(pc.us().get(KeyConstants._ID)));
                                pc.write(">");
                                pc.write(HTMLEditFormat.call(pc,Caster.toString(pc.us().get(keys[ 6]))));
                                pc.write("</a>");
                                // Only rows whose FEDTAG equals 1 get the tag image named by
                                // FEDID. The title attribute is added only when
                                // application.s_getvalue_fed_<FEDID> is defined.
                                if (Operator.compare(pc.us().get(keys[ 7]), 1.0) == 0){
                                  pc.write(" <img src=http://img1.game.example/ftag/");
                                  pc.write(Caster.toString(pc.us().get(keys[ 8])));
                                  pc.write(".gif width=20 height=8 class=pic ");
                                  if (IsDefined.call(pc,"application.s_getvalue_fed_".concat(Caster.toString(pc.us().get(keys[ 8]))))){
                                    pc.write("title=\"");
                                    pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.s_getvalue_fed_".concat(Caster.toString(pc.us().get(keys[ 8])))})));
                                    pc.write("\"");
                                  }
                                  pc.write(">");
                                }
                                pc.write("</td><td class=fsg>");
                                // Rows 1 to 3 get the cy font class before the name.
                                if (Operator.compare(pc.us().get(KeyConstants._CURRENTROW), 4.0) < 0){
                                  pc.write("<font class=cy>");
                                }
                                pc.write(HTMLEditFormat.call(pc,Caster.toString(pc.us().get(KeyConstants._NAME))));
                                pc.write("</td><Td align=right>");
                                // The level is formatted with the mask, and Trim strips the
                                // padding spaces the mask can leave.
                                pc.write(Trim.call(pc,NumberFormat.call(pc,pc.us().get(keys[ 9]),"_,_,_,_,_")));
                                pc.write("</td></tr>\r\n");
		              		}
			              }finally{
			            	  // This runs even if a write throws: it moves the query back to its
			            	  // saved row, pops it off the scope, and releases the iterator.
			            	  q.go(currentrow,qi);
				              pc.us().removeQuery();
			            	  NumberIterator.release(it);
			              }
			            }
	                    pc.write("\r\n</table></td></tr></table>\r\n<br>\r\n");
                      }
	      		      finally{pc.outputEnd();}
	      			  pc.write("\r\n\r\n");
	      	      }
                  pc.write("\r\n\r\n\r\n");
                  pc.outputStart();
                  try{
	              	pc.write("\r\n<font class=black>&nbsp;<font class=fsg>");
	              	// The text is looked up through an application variable whose name ends with
	              	// the XW value, so each XW value reads its own set of strings.
	              	pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langd779_".concat(Caster.toString(pc.us().get(keys[10])))})));
	              	pc.write("</font>&nbsp;</font>\r\n<table cellpadding=2 class=tranbox><tr class=tranbox2><td>\r\n<a href=hef.cfm?f=he_detail&hi=53401&ch=0 target=_blank><img src=http://img.game.example/i/w/b_ar.gif> ");
	              	pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc1548_".concat(Caster.toString(pc.us().get(keys[10])))})));
	              	pc.write("</a><br><img src=");
	              	pc.write(Caster.toString(pc.us().get(keys[ 5])));
	              	pc.write("sp_.gif height=5><br>\r\n<a href=hef.cfm?f=he_detail&hi=53401&ch=0 target=_blank><img src=http://img.game.example/i/w/b_ar.gif> ");
	              	pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc1549_".concat(Caster.toString(pc.us().get(keys[10])))})));
	              	pc.write("</a>\r\n</td></tr></table>\r\n");
                  }
                  finally{pc.outputEnd();}
                  pc.write("\r\n\r\n");
              }
            }while(cfc.doAfterBody()==BodyTag.EVAL_BODY_AGAIN);
          }
          catch(Throwable t){
            cfc.doCatch(t);
          }finally{
            if(cacheStart != Tag.EVAL_BODY_INCLUDE) pc.popBody();
            cfc.doFinally();
          }
        }
        // If the cache tag's end returns SKIP_PAGE, the rest of the page is aborted.
        if(cfc.doEndTag()==Tag.SKIP_PAGE) throw Abort.newInstance(Abort.SCOPE_PAGE);
      }
      finally{
      	((PageContextImpl) pc).reuse(cfc);
      }  
      pc.write("\r\n");
      return null;
  }
  @Override
	public final Object udfCall(PageContext pageContext,UDF udf, int udfIndex) throws Throwable {
		return null;
	}
	@Override
	public final void threadCall(PageContext pageContext,int threadIndex) throws Throwable {}
	@Override
	public final Object udfDefaultValue(PageContext pageContext, int udfIndex, int argIndex, Object defaultValue) {
		return defaultValue;
	}
	
	/**
	 * The order is fixed by index use in call: 0 FRF, 1 TEMPF, 2 the URL display flag, 3 the
	 * datasource, 4 the server, 5 the image directory, 6 to 9 query columns, and 10 the language
	 * suffix.
	 */
	private final void initKeys() {
		keys = new Collection.Key[]{
		  KeyImpl.intern("FRF"),
		  KeyImpl.intern("TEMPF"),
		  KeyImpl.intern("NICECACHE_DISPLAY"),
		  KeyImpl.intern("DS"),
		  KeyImpl.intern("ESERVER"),
		  KeyImpl.intern("IDIR"),
		  KeyImpl.intern("NIC"),
		  KeyImpl.intern("FEDTAG"),
		  KeyImpl.intern("FEDID"),
		  KeyImpl.intern("LVL"),
		  KeyImpl.intern("XW")};
	}
}
