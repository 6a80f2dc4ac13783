/*
 * Runs two SQL batches against the datasource held in DS and then prints "Done !". The first batch
 * raises honor by planetcount/20 for active users with more than 10000 planets seen in the last
 * two days. It then adds half that again for users with p_type 88, an unexpired p_expire and
 * access in the last three days. The second batch deletes zero-amount rows from forty ship_user
 * tables, whose names come from nested loops over i and q, and from trade_good_user. Each batch is
 * written as text into a cfquery body and runs when the tag ends.
 */
package s_;

import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.Tag;

import lucee.runtime.CIPage;
import lucee.runtime.PageContext;
import lucee.runtime.PageContextImpl;
import lucee.runtime.PageImpl;
import lucee.runtime.PageSource;
import lucee.runtime.component.ImportDefintion;
import lucee.runtime.exp.Abort;
import lucee.runtime.exp.PageException;
import lucee.runtime.functions.dateTime.CreateODBCDateTime;
import lucee.runtime.functions.dateTime.DateAdd;
import lucee.runtime.functions.dateTime.Now;
import lucee.runtime.interpreter.VariableInterpreter;
import lucee.runtime.op.Caster;
import lucee.runtime.tag.Query;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.ref.VariableReference;
import lucee.runtime.type.util.KeyConstants;

public final class s_hourly_honor_cfm$cf extends PageImpl {

	private final ImportDefintion[] imports;
	/**
	 * Interned scope keys, where index 0 is DS; initKeys must fill this array before call reads
	 * keys[0].
	 */
	private Collection.Key[] keys;
	private CIPage[] subs;
	
    public s_hourly_honor_cfm$cf(PageSource source) {
    	// Runs first so keys is ready; after it the constructor only sets empty import and UDF
    	// tables and binds the page source.
    	initKeys();
        this.imports=new ImportDefintion[0];
         	this.udfs=new UDFProperties[0];
        setPageSource(source);
    }

    @Override
    public long getVersion() { return -3667992527742311643L; }

    @Override
    public ImportDefintion[] getImportDefintions() { return new ImportDefintion[0]; }

    @Override
    public long getSourceLastModified() { return 1584309986240L; }

    @Override
    public long getSourceLength() { return 722L; }
    
    @Override
	public long getCompileTime() { return 1586423700012L; }

    @Override
	public int getHash() { return 1912874597; }

    @Override
	public Object call(PageContext pc) throws Throwable {
        pc.outputStart();
        try{
            // Borrows a cfquery tag from the page context; the finally block below hands it back
            // with reuse even when the query throws.
            Query qu=(Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/s_/s_hourly_honor.cfm:1");
            try{
            qu.hasBody(true);// <cfquery>
            // DS is read through pc.us() and is never set on this page, so it must already resolve
            // when the page runs.
            qu.setDatasource(pc.us().get(keys[0]));
            int status=qu.doStartTag();
            // Unless the tag skips its body, initBody sends every pc.write up to popBody into this
            // query's SQL text.
            if(status!=Tag.SKIP_BODY)	{
				pc.initBody(qu,status);
				try	{
				do	{
                  pc.write("\r\n    UPDATE `user`\r\n    SET honor=honor+(planetcount/20)\r\n    WHERE lastaccess>");
                  // The cutoff is now minus two days, so a run at noon keeps users last seen after
                  // noon two days earlier; a 20000-planet user gains 1000 here.
                  pc.writePSQ(Caster.toString(CreateODBCDateTime.call(pc ,DateAdd.call(pc ,"d", -2D, Now.call(pc)))));
                  // This second UPDATE sees honor already raised by the first, so an eligible
                  // 20000-planet user gains 1000 and then 500, 1500 in all.
                  pc.write(" and activeflag=1 and planetcount>10000;\r\n\r\n    UPDATE `user`\r\n    SET honor=honor+((planetcount/20)/2)\r\n    WHERE p_type=88 and p_expire>");
                  pc.writePSQ(Caster.toString(CreateODBCDateTime.call(pc ,Now.call(pc))));
                  pc.write(" and lastaccess>");
                  // The access window here is three days, one wider than the first UPDATE's
                  // window.
                  pc.writePSQ(Caster.toString(CreateODBCDateTime.call(pc ,DateAdd.call(pc ,"d", -3D, Now.call(pc)))));
                  pc.write(" and activeflag=1 and planetcount>10000;\r\n");
					} while (qu.doAfterBody()==BodyTag.EVAL_BODY_AGAIN);
				}
				catch(Throwable t)	{
					qu.doCatch(t);
				}
				finally	{
				// initBody pushed a buffer only for statuses other than EVAL_BODY_INCLUDE, so only
				// that case is popped.
				if(status!=Tag.EVAL_BODY_INCLUDE)	{
					pc.popBody();
				}
				qu.doFinally();
				}
			}
            // doEndTag runs the assembled SQL; SKIP_PAGE aborts the page, so the second batch and
            // "Done !" are not reached.
            if(qu.doEndTag()==Tag.SKIP_PAGE) throw Abort.newInstance(Abort.SCOPE_PAGE);
            }
            finally {
              ((PageContextImpl) pc).reuse(qu);}
          }
        finally {
          // Closed in finally so the output nesting stays balanced after an exception.
          pc.outputEnd();
        }
        pc.write("\r\n\r\n\r\n");
        pc.outputStart();
        try{
            Query qu=(Query) ((PageContextImpl) pc).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/s_/s_hourly_honor.cfm:12");
            try{
            qu.hasBody(true);// <cfquery>
            qu.setDatasource(pc.us().get(keys[0]));
            int status=qu.doStartTag();
            if(status!=Tag.SKIP_BODY)	{
				pc.initBody(qu,status);
				try	{
				do	{
                  pc.write("\r\n  ");
                    // nested index loops emit one delete per ship_user table suffix
                    double __fromi = 0D;
                    double __toi = 3D;
                    double __stepi = 1D;
                    // The step is 1, so the upward test !(index>to) applies and the range is
                    // inclusive: i takes 0, 1, 2 and 3.
                    boolean __indexupi = __stepi>0;
                    if(__stepi!=0D)	{
                        // i is stored as a page variable so the SQL text can read it back; the
                        // loop itself counts on the local __indexi.
                        VariableReference i = VariableInterpreter.getVariableReference(pc,"i");
                        i.set(__fromi);
                        double __indexi = __fromi;
                        while( (__indexupi)?(!(__indexi>__toi)):(__indexi>=__toi) ) {
                          pc.write("\r\n    ");
                            double __fromq = 0D;
                            double __toq = 9D;
                            double __stepq = 1D;
                            boolean __indexupq = __stepq>0;
                            if(__stepq!=0D)	{
                                VariableReference q = VariableInterpreter.getVariableReference(pc,"q");
                                q.set(__fromq);
                                double __indexq = __fromq;
                                // q runs from 0 through 9 inclusive, so there are ten statements
                                // for each i and forty in all.
                                while( (__indexupq)?(!(__indexq>__toq)):(__indexq>=__toq) ) {
                                  pc.write("\r\n      delete from ship_user");
                                  // The suffix is q's value followed by i's value, read back
                                  // through pc.us(); q at 3 and i at 2 gives ship_user32.
                                  pc.writePSQ(Caster.toString(pc.us().get(KeyConstants._Q)));
                                  pc.writePSQ(Caster.toString(pc.us().get(KeyConstants._I)));
                                  pc.write(" where amount=0;\r\n    ");
                                  // Advances the local counter and the page variable together so
                                  // the next pass reads the new q.
                                  q.set(__indexq += __stepq);
                                  }
                              }
                          pc.write("\r\n  ");
                          i.set(__indexi += __stepi);
                          }
                      }
                  // Runs once, after all forty ship_user deletes, in the same batch.
                  pc.write("\r\n\r\n  delete from trade_good_user where amount=0\r\n");
					} while (qu.doAfterBody()==BodyTag.EVAL_BODY_AGAIN);
				}
				catch(Throwable t)	{
					qu.doCatch(t);
				}
				finally	{
				if(status!=Tag.EVAL_BODY_INCLUDE)	{
					pc.popBody();
				}
				qu.doFinally();
				}
			}
            if(qu.doEndTag()==Tag.SKIP_PAGE) throw Abort.newInstance(Abort.SCOPE_PAGE);
            }
            finally {
              ((PageContextImpl) pc).reuse(qu);}
          }
        finally {
          pc.outputEnd();
        }
        pc.write("\r\n\r\n\r\n\r\n");
        pc.outputStart();
        try{
        // Written only if neither query threw nor aborted.
        pc.write("Done !");
      }
    finally {
          pc.outputEnd();
        }
        pc.write("\r\n");
        return null;
        }
    public Object udfCall(PageContext pageContext,UDF udf, int functionIndex) throws Throwable { 
    // udfs is empty, so no function index reaches real code and null is returned.
    return null;
  }
 public void threadCall(PageContext pageContext,int threadIndex) throws Throwable {
  }
 public Object udfDefaultValue(PageContext pageContext,int functionIndex, int argIndex, Object defaultValue) { 
    // Hands the caller's default back unchanged.
    return defaultValue;
  }
 private final void initKeys() {
    this.keys=new Collection.Key[] {
      KeyImpl.intern("DS")
      };
  }
}
