/*
 * Acts as a custom tag that caches its body's output in the application scope, keyed by
 * attributes.var, and replays it on later requests. On the start pass it may stamp a kill time,
 * defaults var and time, and under a named exclusive lock puts the cached text into CONTENT when
 * it is newer than the last kill and younger than time seconds, then writes it and passes it to
 * the caller. On the end pass it rebuilds when needed, squeezing the body's output, storing it
 * with a timestamp and writing it, then clears generatedContent. A url.NXC parameter bypasses all
 * caching.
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
import lucee.runtime.config.NullSupportHelper;
import lucee.runtime.exp.Abort;
import lucee.runtime.exp.ExpressionException;
import lucee.runtime.exp.PageException;
import lucee.runtime.functions.dateTime.DateDiff;
import lucee.runtime.functions.dateTime.Now;
import lucee.runtime.functions.decision.IsDefined;
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.functions.string.Chr;
import lucee.runtime.functions.string.Replace;
import lucee.runtime.interpreter.VariableInterpreter;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.Lock;
import lucee.runtime.tag.Setting;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.util.KeyConstants;

public final class nicecache_cfm$cf extends PageImpl {

	private final ImportDefintion[] imports;
	private Collection.Key[] keys;
	private CIPage[] subs;

	public nicecache_cfm$cf(PageSource source) {
		this.initKeys();
		this.imports=new ImportDefintion[0];
		udfs=new UDFProperties[0];
		this.setPageSource(source);
	}
	/**
	 * Fixed metadata literals reported to the runtime; getImportDefintions returns a new empty
	 * array each time.
	 */
	public final long getVersion(){return -3667992527742311643L;}
	public final ImportDefintion[] getImportDefintions(){return new ImportDefintion[0];}
	public final long getSourceLastModified(){return 1577751875814L;}
	public final long getSourceLength(){return 3203L;}
	public final long getCompileTime(){return 1586422466035L;}
	public final int getHash(){return 1061655464;}

	@Override
	public final Object call(PageContext pageContext) throws Throwable {
		// /var/www/html/ucc/WEB-INF/lucee/customtags/nicecache.cfm:1
		{
			// Turning enablecfoutputonly on here and off at the end keeps the literal whitespace
			// writes between tags out of the response, so only text inside outputStart/outputEnd
			// blocks is emitted.
			Setting __cfsetting=(Setting) ((PageContextImpl) pageContext).use("lucee.runtime.tag.Setting", "cfsetting", 0, "/var/www/html/ucc/WEB-INF/lucee/customtags/nicecache.cfm:1");
			try{
				__cfsetting.hasBody(false);
				__cfsetting.setEnablecfoutputonly("yes");
				__cfsetting.doStartTag();
				if(__cfsetting.doEndTag()==Tag.SKIP_PAGE){
					throw Abort.newInstance(Abort.SCOPE_PAGE);
				}
			} finally {
				((PageContextImpl) pageContext).reuse(__cfsetting);
			}
		}
		pageContext.write("\r\n\r\n\r\n\r\n\r\n");
		// With url.NXC present, only NICECACHE_DISPLAY is set on both passes, so no cache is read
		// or written and generatedContent is left as the body produced it.
		if(ParameterExists.call(pageContext, "url.NXC")) {
			
			pageContext.urlScope().set(keys[0],ConstantsDouble._1);
		}
		else {
			
			pageContext.write("\r\n\r\n\r\n");
			// Only an executionMode of "start" takes this branch; any other mode falls to the else
			// branch, which does the storing.
			if((Operator.compare(pageContext.get(pageContext.us().getCollection(KeyConstants._THISTAG), keys[1]),"start")==0)) {
				
				pageContext.write("\r\n\r\n");
				// A url.KILLCONTENT request stamps the current time as the application-wide kill
				// time, which makes every entry with an older lastrun fail the freshness check
				// below.
				if(ParameterExists.call(pageContext, "url.KILLCONTENT")) {
					
					pageContext.write("\r\n\t");
					{
						Lock __cflock=(Lock) ((PageContextImpl) pageContext).use("lucee.runtime.tag.Lock", "cflock", 0, "/var/www/html/ucc/WEB-INF/lucee/customtags/nicecache.cfm:36");
						try{
							// All three locks share the name APPLICATIONNAME + "_nicecache", so
							// kill stamps, cache reads and cache writes within one application
							// take turns, each waiting up to 20 seconds.
							__cflock.setName(Caster.toString(pageContext.applicationScope().get(keys[2])).concat("_nicecache"));
							__cflock.setType("Exclusive");
							__cflock.setTimeout("20");
							__cflock.setId("96566");
							int __cflock_doStartTag =__cflock.doStartTag();
							if(__cflock_doStartTag!=Tag.SKIP_BODY){
								pageContext.initBody(__cflock,__cflock_doStartTag);
								try{
									do {
										
										pageContext.write("\r\n\t\t");
										pageContext.applicationScope().set(keys[3], Now.call(pageContext));
										pageContext.write("\r\n\t");
									}
									while (__cflock.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
								}catch(Throwable t){;
									// A throwable from the body goes to the lock tag's doCatch; in
									// finally the buffered body is popped unless it was included
									// directly, and doFinally then runs.
									__cflock.doCatch(t);
								}finally{
									if(__cflock_doStartTag!=Tag.EVAL_BODY_INCLUDE)pageContext.popBody();
									__cflock.doFinally();
								}
							}
							if(__cflock.doEndTag()==Tag.SKIP_PAGE){
								throw Abort.newInstance(Abort.SCOPE_PAGE);
							}
						} finally {
							((PageContextImpl) pageContext).reuse(__cflock);
						}
					}
					pageContext.write("\r\n");
				}
				pageContext.write("\r\n\r\n");
				{
					// When attributes.var is undefined, getVariableEL returns the null marker, the
					// default "0" is used and subparam gets isNew true, type any and no range or
					// pattern limits.
					Object attrValue=VariableInterpreter.getVariableEL(pageContext,"attributes.var",NullSupportHelper.NULL(pageContext));
					boolean isNew=false;
					if(NullSupportHelper.NULL(pageContext)==attrValue) {
						Object defValue="0";
						isNew=true;
						if(defValue==null) throw new ExpressionException(new StringBuilder("The required parameter [").append("attributes.var").append("] was not provided.").toString());
						attrValue=defValue;
					}
					((PageContextImpl) pageContext).subparam("any","attributes.var",attrValue,Double.NaN,Double.NaN,null,-1,isNew);
				}
				pageContext.write("\r\n");
				{
					Object attrValue=VariableInterpreter.getVariableEL(pageContext,"attributes.time",NullSupportHelper.NULL(pageContext));
					boolean isNew=false;
					if(NullSupportHelper.NULL(pageContext)==attrValue) {
						// A default of 99999999999 seconds is far beyond any realistic age, so
						// unless time is passed, only a kill or a missing lastrun forces a
						// rebuild.
						Object defValue="99999999999";
						isNew=true;
						if(defValue==null) throw new ExpressionException(new StringBuilder("The required parameter [").append("attributes.time").append("] was not provided.").toString());
						attrValue=defValue;
					}
					((PageContextImpl) pageContext).subparam("any","attributes.time",attrValue,Double.NaN,Double.NaN,null,-1,isNew);
				}
				pageContext.write("\r\n\r\n");
				pageContext.urlScope().set(keys[0],ConstantsDouble._1);
				pageContext.write("\r\n");
				{
					Lock __cflock=(Lock) ((PageContextImpl) pageContext).use("lucee.runtime.tag.Lock", "cflock", 0, "/var/www/html/ucc/WEB-INF/lucee/customtags/nicecache.cfm:45");
					try{
						__cflock.setName(Caster.toString(pageContext.applicationScope().get(keys[2])).concat("_nicecache"));
						__cflock.setType("Exclusive");
						__cflock.setTimeout("20");
						__cflock.setId("44840");
						int __cflock_doStartTag =__cflock.doStartTag();
						if(__cflock_doStartTag!=Tag.SKIP_BODY){
							pageContext.initBody(__cflock,__cflock_doStartTag);
							try{
								do {
									
									pageContext.write("\r\n\t");
									// Variable names are built from attributes.var: var "menu"
									// checks application.nicecache_menu_lastrun and reads the text
									// from application.nicecache_menu, while the default var "0"
									// uses nicecache_0.
									if(IsDefined.call(pageContext, "application.nicecache_".concat(Caster.toString(pageContext.get(pageContext.us().getCollection(KeyConstants._ATTRIBUTES), keys[4]))).concat("_lastrun"))) {
										
										pageContext.write("\r\n\t\t");
										boolean isNew=false;
										// Defaulting the kill time to now when none exists makes
										// the first check fail, since an entry stored in an
										// earlier request has a lastrun before now; it is rebuilt
										// once, and the kill time then stays until the next
										// KILLCONTENT.
										Object attrValue=VariableInterpreter.getVariableEL(pageContext,"application.nicecache_killcontent",NullSupportHelper.NULL(pageContext));
										if(NullSupportHelper.NULL(pageContext)==attrValue) {
											Object defValue=Now.call(pageContext);
											isNew=true;
											if(defValue==null) throw new ExpressionException(new StringBuilder("The required parameter [").append("application.nicecache_killcontent").append("] was not provided.").toString());
											attrValue=defValue;
										}
										((PageContextImpl) pageContext).subparam("any","application.nicecache_killcontent",attrValue,Double.NaN,Double.NaN,null,-1,isNew);
										pageContext.write("\r\n\t\t");
										// cached copy is not older than the last kill and younger than attributes.time seconds
										if(((Operator.compare(Evaluate.call(pageContext, new Object[]{"application.nicecache_".concat(Caster.toString(pageContext.get(pageContext.us().getCollection(KeyConstants._ATTRIBUTES), keys[4]))).concat("_lastrun")}), pageContext.applicationScope().get(keys[3]))<0?false:true)&&(Operator.compare(DateDiff.call(pageContext, "s", Caster.toDate(Evaluate.call(pageContext, new Object[]{"application.nicecache_".concat(Caster.toString(pageContext.get(pageContext.us().getCollection(KeyConstants._ATTRIBUTES), keys[4]))).concat("_lastrun")}), pageContext.getTimeZone()), Now.call(pageContext)), pageContext.get(pageContext.us().getCollection(KeyConstants._ATTRIBUTES), KeyConstants._TIME))>=0?false:true))) {
											
											pageContext.write("\r\n\t\t\t");
											// On a hit the cached text goes into CONTENT and both
											// url flags are set to 0.
											pageContext.us().set(KeyConstants._CONTENT, Evaluate.call(pageContext, new Object[]{"application.nicecache_".concat(Caster.toString(pageContext.get(pageContext.us().getCollection(KeyConstants._ATTRIBUTES), keys[4])))}));
											pageContext.write("\r\n\t\t\t");
											pageContext.urlScope().set(keys[5],ConstantsDouble._0);
											pageContext.write("\r\n\t\t\t");
											pageContext.urlScope().set(keys[0],ConstantsDouble._0);
											pageContext.write("\r\n\t\t");
										}
										else {
											
											pageContext.write("\r\n\t\t\t");
											// On a miss TEMPKILLCONTENT is set so the end pass
											// rebuilds the entry.
											pageContext.us().set(keys[6],ConstantsDouble._1);
											pageContext.write("\r\n\t\t");
										}
										pageContext.write("\r\n\t");
									}
									pageContext.write("\r\n");
								}
								while (__cflock.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
							}catch(Throwable t){;
								__cflock.doCatch(t);
							}finally{
								if(__cflock_doStartTag!=Tag.EVAL_BODY_INCLUDE)pageContext.popBody();
								__cflock.doFinally();
							}
						}
						if(__cflock.doEndTag()==Tag.SKIP_PAGE){
							throw Abort.newInstance(Abort.SCOPE_PAGE);
						}
					} finally {
						((PageContextImpl) pageContext).reuse(__cflock);
					}
				}
				pageContext.write("\r\n");
				// CONTENT is only set by a hit, so on a hit the cached text is handed to
				// caller.NICECACHECONTENT and written during the start pass.
				if(ParameterExists.call(pageContext, "CONTENT")) {
					
					pageContext.set(pageContext.touch(pageContext.us(),KeyConstants._CALLER), keys[7], pageContext.us().get(KeyConstants._CONTENT));
					
					pageContext.outputStart();
					try {
						pageContext.write(Caster.toString(pageContext.us().get(KeyConstants._CONTENT)));
					} finally{
						pageContext.outputEnd();
					}
				}
				pageContext.write("\r\n\r\n");
			}
			else {
				
				pageContext.write("\r\n\r\n\r\n\r\n");
				// The comparison with "NO" is zero when CONTENT is missing; together with
				// TEMPKILLCONTENT this rebuilds whenever the start pass found no usable entry,
				// relying on the variables the start pass set still being visible here.
				if((Operator.compare(ParameterExists.call(pageContext, "CONTENT"),"NO")==0)||ParameterExists.call(pageContext, "TEMPKILLCONTENT")) {
					
					pageContext.write("\r\n\t");
					pageContext.urlScope().set(keys[8],ConstantsDouble._0);
					pageContext.write("\r\n\t");
					{
						{
							// Tracing the squeeze on "a\r\n\tb": the CR and LF steps give "a
							// \tb", removing tabs gives "a  b", and the double-space pass gives "a
							// b"; one pass of Replace with ALL turns three spaces into two, not
							// one.
							pageContext.us().set(KeyConstants._CONTENT,pageContext.get(pageContext.us().getCollection(KeyConstants._THISTAG), keys[9]));
							pageContext.us().set(KeyConstants._CONTENT, Replace.call(pageContext, Caster.toString(pageContext.us().get(KeyConstants._CONTENT)), Chr.call(pageContext, 13d), " ", "ALL"));
							pageContext.us().set(KeyConstants._CONTENT, Replace.call(pageContext, Caster.toString(pageContext.us().get(KeyConstants._CONTENT)), Chr.call(pageContext, 10d), " ", "ALL"));
							pageContext.us().set(KeyConstants._CONTENT, Replace.call(pageContext, Caster.toString(pageContext.us().get(KeyConstants._CONTENT)), "\t", "", "ALL"));
							pageContext.us().set(KeyConstants._CONTENT, Replace.call(pageContext, Caster.toString(pageContext.us().get(KeyConstants._CONTENT)), "  ", " ", "ALL"));
							// The caller receives the squeezed copy, the same text that is stored
							// and written next.
							pageContext.set(pageContext.touch(pageContext.us(),KeyConstants._CALLER), keys[7], pageContext.us().get(KeyConstants._CONTENT));
						}
						pageContext.write("\r\n\t");
						{
							Lock __cflock=(Lock) ((PageContextImpl) pageContext).use("lucee.runtime.tag.Lock", "cflock", 0, "/var/www/html/ucc/WEB-INF/lucee/customtags/nicecache.cfm:75");
							try{
								__cflock.setName(Caster.toString(pageContext.applicationScope().get(keys[2])).concat("_nicecache"));
								__cflock.setType("Exclusive");
								__cflock.setTimeout("20");
								__cflock.setId("23047");
								int __cflock_doStartTag =__cflock.doStartTag();
								if(__cflock_doStartTag!=Tag.SKIP_BODY){
									pageContext.initBody(__cflock,__cflock_doStartTag);
									try{
										do {
											
											pageContext.write("\r\n\t\t");
											// The text and its lastrun timestamp are written
											// inside one lock, so a reader holding the same lock
											// sees them as a pair.
											pageContext.setVariable("application.nicecache_".concat(Caster.toString(pageContext.get(pageContext.us().getCollection(KeyConstants._ATTRIBUTES), keys[4]))),pageContext.us().get(KeyConstants._CONTENT));
											pageContext.write("\r\n\t\t");
											pageContext.setVariable("application.nicecache_".concat(Caster.toString(pageContext.get(pageContext.us().getCollection(KeyConstants._ATTRIBUTES), keys[4]))).concat("_lastrun"),Now.call(pageContext));
											pageContext.write("\r\n\t");
										}
										while (__cflock.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
									}catch(Throwable t){;
										__cflock.doCatch(t);
									}finally{
										if(__cflock_doStartTag!=Tag.EVAL_BODY_INCLUDE)pageContext.popBody();
										__cflock.doFinally();
									}
								}
								if(__cflock.doEndTag()==Tag.SKIP_PAGE){
									throw Abort.newInstance(Abort.SCOPE_PAGE);
								}
							} finally {
								((PageContextImpl) pageContext).reuse(__cflock);
							}
						}
						pageContext.write("\r\n\t");
						
						pageContext.outputStart();
						try {
							// The squeezed copy is written here, because clearing generatedContent
							// below stops the body's original output from also appearing.
							pageContext.write(Caster.toString(pageContext.us().get(KeyConstants._CONTENT)));
						} finally{
							pageContext.outputEnd();
						}
					}
					pageContext.write("\r\n");
				}
				pageContext.write("\r\n");
				// This clearing runs on every end pass not bypassed by NXC, including after a hit,
				// where the body's fresh output is dropped in favor of the copy written at start.
				pageContext.set(pageContext.touch(pageContext.us(),KeyConstants._THISTAG), keys[9],"");
				pageContext.write("\r\n\r\n");
			}
			pageContext.write("\r\n\r\n\r\n\r\n\r\n");
		}
		pageContext.write("\r\n\r\n");
		{
			// Restores enablecfoutputonly to no so output after the tag is no longer restricted.
			Setting __cfsetting=(Setting) ((PageContextImpl) pageContext).use("lucee.runtime.tag.Setting", "cfsetting", 0, "/var/www/html/ucc/WEB-INF/lucee/customtags/nicecache.cfm:94");
			try{
				__cfsetting.hasBody(false);
				__cfsetting.setEnablecfoutputonly("no");
				__cfsetting.doStartTag();
				if(__cfsetting.doEndTag()==Tag.SKIP_PAGE){
					throw Abort.newInstance(Abort.SCOPE_PAGE);
				}
			} finally {
				((PageContextImpl) pageContext).reuse(__cfsetting);
			}
		}
		pageContext.write("");
		return null;
	}
	/**
	 * No functions or threads exist here, so udfCall returns null, threadCall does nothing and
	 * udfDefaultValue returns the given default.
	 */
	@Override
	 public final Object udfCall(PageContext pageContext,UDF udf, int udfIndex)throws Throwable {return null;}
	@Override
	public final void threadCall(PageContext pageContext, int threadIndex) throws Throwable {}
	@Override
	public final Object udfDefaultValue(PageContext pageContext, int udfIndex, int argIndex, Object defaultValue){return defaultValue;}

	/**
	 * Index 0 is url NICECACHE_DISPLAY, 1 thisTag EXECUTIONMODE, 2 the application name used for
	 * the lock, 3 the kill time, 4 attributes VAR, 5 url NICECACHE_CACHED, 6 TEMPKILLCONTENT, 7
	 * the caller variable, 8 url NICECACHE_NEW and 9 thisTag GENERATEDCONTENT.
	 */
	private final void initKeys() {
		keys = new Collection.Key[] {
			KeyImpl.intern("NICECACHE_DISPLAY")
			,KeyImpl.intern("EXECUTIONMODE")
			,KeyImpl.intern("APPLICATIONNAME")
			,KeyImpl.intern("NICECACHE_KILLCONTENT")
			,KeyImpl.intern("VAR")
			,KeyImpl.intern("NICECACHE_CACHED")
			,KeyImpl.intern("TEMPKILLCONTENT")
			,KeyImpl.intern("NICECACHECONTENT")
			,KeyImpl.intern("NICECACHE_NEW")
			,KeyImpl.intern("GENERATEDCONTENT")
		};
	}
}
