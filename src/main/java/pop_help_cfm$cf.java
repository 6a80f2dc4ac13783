/*
 * Serves a help pop-up whose body comes from a per-topic HTML file chosen by url.type. call() runs
 * in a fixed order: the IHASRUNFLAG guard, a default of "server" for url.type, and a check that
 * includes s_hack.cfm and aborts when the type holds path characters. It then runs a cf_nicecache
 * custom tag named after url.popup and url.type. Inside that tag, markup is written only when
 * url.nicecache_display equals 1. That markup is back and close links built with cf_nicetable, the
 * included help/<type>.htm file and a final close link, with link labels read from
 * application-scope variables.
 */
import javax.servlet.jsp.tagext.IterationTag;
import javax.servlet.jsp.tagext.Tag;

import lucee.runtime.CIPage;
import lucee.runtime.PageContext;
import lucee.runtime.PageContextImpl;
import lucee.runtime.PageImpl;
import lucee.runtime.PageSource;
import lucee.runtime.component.ImportDefintion;
import lucee.runtime.config.NullSupportHelper;
import lucee.runtime.exp.PageException;
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.interpreter.VariableInterpreter;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.Abort;
import lucee.runtime.tag.CFTag;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.util.KeyConstants;

public final class pop_help_cfm$cf extends PageImpl {

	private final ImportDefintion[] imports;
	private Collection.Key[] keys;
	private CIPage[] subs;

	public pop_help_cfm$cf(PageSource ps) {
		initKeys();
		this.imports = new ImportDefintion[0];
		this.udfs=new UDFProperties[0];
		setPageSource(ps);
	}

	@Override
	public long getVersion(){
		return -3667992527742311643l;
	}

	@Override
	public ImportDefintion[] getImportDefintions() {
		return new ImportDefintion[0];
	}

	@Override
	public long getSourceLastModified(){
		return 1584230290099l;
	}
	@Override
	public long getSourceLength(){
		return 1344l;
	}
	@Override
	public long getCompileTime(){
		return 1586432059331l;
	}
	@Override
	public int getHash(){
		return 206209550;
	}

	public Object call(PageContext pc ) throws Throwable {
		// Like the other pop-ups, this branch fires when IHASRUNFLAG is undefined, because false
		// compares equal to "NO".
		if((Operator.compare(ParameterExists.call(pc ,"IHASRUNFLAG"),"NO")==0?true:false)) {
			pc.outputStart();
			try {
				pc.write("Direct access violation");
			}
			finally {
			pc.outputEnd();
			}
			Abort t=(Abort)((PageContextImpl) pc).use("lucee.runtime.tag.Abort","cfabort",0,"/var/www/html/ucc/pop_help.cfm:1");
			try{
				t.doStartTag();if(t.doEndTag()==Tag.SKIP_PAGE)throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
			}
			finally { 
				((PageContextImpl) pc).reuse(t);
			}
		}
		// A NULL sentinel marks a missing url.type. The value is then set to "server" and flagged
		// as new, so subparam creates the variable rather than validating an existing one.
		Object value=VariableInterpreter.getVariableEL(pc,"url.type",NullSupportHelper.NULL(pc));
		boolean isNew=false;
		if(NullSupportHelper.NULL(pc)==value) {
			value="server";
			isNew=true;
		}
		((PageContextImpl)pc).subparam("any","url.type",value,Double.NaN,Double.NaN,null,-1,isNew);
		pc.write("\r\n");
		// url.type is used in an include path below, so path characters are rejected
		if(Operator.ct(pc.urlScope().get(KeyConstants._TYPE),"/") || 
			Operator.ct(pc.urlScope().get(KeyConstants._TYPE),"..") || 
			Operator.ct(pc.urlScope().get(KeyConstants._TYPE),"\\")) {
			pc.write("\r\n\t");
			// The hack page is included before aborting, so its output is all that follows for a
			// rejected type.
			pc.doInclude("s_hack.cfm",false);
			Abort t=(Abort)((PageContextImpl) pc).use("lucee.runtime.tag.Abort","cfabort",0,"/var/www/html/ucc/pop_help.cfm:3");
			try{
				t.doStartTag();if(t.doEndTag()==Tag.SKIP_PAGE)throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
			}
			finally { 
				((PageContextImpl) pc).reuse(t);
			}
			pc.write("\r\n");
		}
		pc.write("\r\n\r\n");
		// Custom tag cf_nicecache wraps everything after the check; any caching it does is that
		// tag's own behaviour.
		CFTag tag=(CFTag)((PageContextImpl) pc).use("lucee.runtime.tag.CFTag","cf_",1,"/var/www/html/ucc/pop_help.cfm:6");
		try{
			tag.setAppendix("nicecache");
			tag.hasBody(true);
			// The name is "i_popup_" + url.popup + "_" + url.type. For example, popup=2 and
			// type=server give i_popup_2_server, so each pop-up and topic pair gets its own name.
			tag.setDynamicAttribute(null,KeyConstants._var,"i_popup_".concat(Caster.toString(pc.urlScope().get(keys[0]))).concat("_").concat(Caster.toString(pc.urlScope().get(KeyConstants._TYPE))));
			int status=tag.doStartTag();
			if(status!=Tag.SKIP_BODY){
				// initBody sets up the body writer for the returned status. When the status is not
				// EVAL_BODY_INCLUDE, the finally block pops that writer again.
				pc.initBody(tag,status);
				try{
				// The body repeats for as long as doAfterBody returns EVAL_BODY_AGAIN.
				do {
					// Markup is written only when url.nicecache_display compares equal to 1. For
					// any other value the body runs but emits nothing.
					if(Operator.compare(pc.urlScope().get(keys[1]),1D)==0?true:false) {
					pc.outputStart();
					try {
						pc.write("\r\n<img src=");
						// idir is read through the unscoped lookup and used as the prefix for the
						// spacer image path.
						pc.write(Caster.toString(pc.us().get(keys[2])));
						pc.write("sp_.gif height=5 width=1><br>\r\n<table width=98% cellspacing=0 cellpadding=0><tr><Td width=98%>\r\n");
						CFTag tag2=(CFTag)((PageContextImpl) pc).use("lucee.runtime.tag.CFTag","cf_",1,"/var/www/html/ucc/pop_help.cfm:9");
						try{
							tag2.setAppendix("nicetable");
							tag2.hasBody(true);
							// keys[3] is the align attribute, so both link tables at the top are
							// right-aligned.
							tag2.setDynamicAttribute(null,keys[3],"right");
							int status2=tag2.doStartTag();
							if(status2!=Tag.SKIP_BODY){
								pc.initBody(tag2,status2);
								try{
								do {
									pc.write("<tr><td nowrap>&nbsp;\r\n");
									pc.write("<a href=\"javascript:history.go(-1);\">");
									// Evaluate resolves the label by name from application scope
									// at request time.
									pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.en_pop_help_back"})));
									pc.write("</a>&nbsp;\r\n");
									pc.write("</td></tr>\r\n");
								} while(tag2.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
								}catch(Throwable t){
								// Any error thrown in the body goes to the tag's doCatch rather
								// than straight out of call().
								tag2.doCatch(t);
								}
								finally { 
								if(status2!=Tag.EVAL_BODY_INCLUDE) pc.popBody();
								tag2.doFinally();
								}
							}
							// A SKIP_PAGE end status stops the rest of the page through a
							// page-scope Abort. The finally block still returns the tag to the
							// pool.
							if(tag2.doEndTag()==Tag.SKIP_PAGE)throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
						}
						finally { 
							((PageContextImpl) pc).reuse(tag2);
						}
						pc.write("\r\n");
						pc.write("</td><td width=1%><img src=");
						pc.write(Caster.toString(pc.us().get(keys[2])));
						pc.write("sp_.gif width=2 height=1></td><td width=1%>\r\n");
						CFTag tag3=(CFTag)((PageContextImpl) pc).use("lucee.runtime.tag.CFTag","cf_",1,"/var/www/html/ucc/pop_help.cfm:14");
						try{
							tag3.setAppendix("nicetable");
							tag3.hasBody(true);
							tag3.setDynamicAttribute(null,keys[3],"right");
							int status3=tag3.doStartTag();
							if(status3!=Tag.SKIP_BODY){
								pc.initBody(tag3,status3);
								try{
								do {
									pc.write("<tr><td nowrap>&nbsp;\r\n");
									pc.write("<a href=\"#\" onclick=\"window.close();\">");
									pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.en_pop_help_close"})));
									pc.write("</a>&nbsp;\r\n");
									pc.write("</td></tr>\r\n");
								} while(tag3.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
								}catch(Throwable t){
								tag3.doCatch(t);
								}
								finally { 
								if(status3!=Tag.EVAL_BODY_INCLUDE) pc.popBody();
								tag3.doFinally();
								}
							}
							if(tag3.doEndTag()==Tag.SKIP_PAGE)throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
						}
						finally { 
							((PageContextImpl) pc).reuse(tag3);
						}
						pc.write("\r\n");
						pc.write("</td></tr><tr><td colspan=3>\r\n\r\n\r\n<table cellspacing=1 cellpadding=8 border=0 width=100% class=bodybox>\r\n<tr><td valign=top>\r\n");
						// The file name is built from url.type; for example, type=server includes
						// help/server.htm.
						pc.doInclude("help/".concat(Caster.toString(pc.urlScope().get(KeyConstants._TYPE))).concat(".htm"),false);
						pc.write("\r\n</td></tr></table>\r\n\r\n\r\n");
						
						pc.write("</td></tr></table>\r\n&nbsp;<br>\r\n");
						// This last table gets no align attribute, unlike the two above it.
						CFTag tag4=(CFTag)((PageContextImpl) pc).use("lucee.runtime.tag.CFTag","cf_",1,"/var/www/html/ucc/pop_help.cfm:29");
						try{
							tag4.setAppendix("nicetable");
							tag4.hasBody(true);
							int status4=tag4.doStartTag();
							if(status4!=Tag.SKIP_BODY){
								pc.initBody(tag4,status4);
								try{
								do {
									pc.write("<tr><td>&nbsp;\r\n");
									pc.write("<a href=\"#\" onclick=\"window.close();\">");
									pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.en_pop_help_Closethiswindow"})));
									pc.write("</a>&nbsp;\r\n");
									pc.write("</td></tr>\r\n");
								} while(tag4.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
								}catch(Throwable t){
								tag4.doCatch(t);
								}
								finally { 
								if(status4!=Tag.EVAL_BODY_INCLUDE) pc.popBody();
								tag4.doFinally();
								}
							}
							if(tag4.doEndTag()==Tag.SKIP_PAGE)throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
						}
						finally { 
							((PageContextImpl) pc).reuse(tag4);
						}
						pc.write("\r\n&nbsp;<br>\r\n");
					}
					finally {
					pc.outputEnd();
					}
					}
				} while(tag.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
				}catch(Throwable t){
				// Errors from the whole body, including those rethrown by inner tags, are passed
				// to the outer cf_nicecache tag.
				tag.doCatch(t);
				}
				finally { 
				if(status!=Tag.EVAL_BODY_INCLUDE) pc.popBody();
				tag.doFinally();
				}
			}
			// The end tag is checked after the body, so an abort requested by cf_nicecache still
			// lets the finally block release the tag.
			if(tag.doEndTag()==Tag.SKIP_PAGE)throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
		}
		finally { 
			((PageContextImpl) pc).reuse(tag);
		}
		return null;
	}

	/**
	 * With no functions or threads in this page, these hooks return null, do nothing, or pass the
	 * default through.
	 */
	public Object udfCall(PageContext pc,UDF udf,int functionIndex) throws Throwable {
		return null;
	}
	public void threadCall(PageContext pc,int threadIndex) throws Throwable {
		
	}
	public Object udfDefaultValue(PageContext pc,int functionIndex,int argumentIndex,Object defaultValue) {
		return defaultValue;
	}

	private final void initKeys(){
		// Index order matters: call() reads keys[0] as popup, keys[1] as nicecache_display,
		// keys[2] as idir and keys[3] as align.
		this.keys = new Collection.Key[] {
			KeyImpl.intern("POPUP"),
			KeyImpl.intern("NICECACHE_DISPLAY"),
			KeyImpl.intern("IDIR"),
			KeyImpl.intern("align")
		};
	}
 
	
}
