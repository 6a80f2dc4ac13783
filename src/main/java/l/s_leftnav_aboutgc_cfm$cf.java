/*
 * Runs as a Lucee page that stores the English labels for one left-hand navigation menu in the
 * application scope: eighteen strings from Introduction to Time line, plus the number 1 under the
 * page's own key. The constructor interns every key once through initKeys, and call writes each
 * value under the key at the same index, so the keys array and the set calls must stay in the same
 * order. The writes sit between two cfsetting tags, the first turning output-only mode on and the
 * second turning it off.
 */
package l;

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
import lucee.runtime.tag.Setting;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;

public final class s_leftnav_aboutgc_cfm$cf extends PageImpl {
	private final ImportDefintion[] imports;
	private Collection.Key[] keys;
	private CIPage[] subs;

	/**
	 * initKeys runs first so the keys array exists before any call. The empty udfs array means
	 * this page declares no functions.
	 */
	public s_leftnav_aboutgc_cfm$cf(PageSource ps) {
		initKeys();
		imports=new ImportDefintion[0];
		this.udfs=new UDFProperties[0];
		setPageSource(ps);
	}

	public final long getVersion() {
		return -3667992527742311643L;
	}
	/**
	 * Returns a new empty array on each call rather than the imports field; both hold no entries
	 * here.
	 */
	public final ImportDefintion[] getImportDefintions() {
		return new ImportDefintion[0];
	}
	public final long getSourceLastModified() {
		return 1584230042597L;
	}
	public final long getSourceLength() {
		return 1242L;
	}
	public final long getCompileTime() {
		return 1586422119491L;
	}
	public final int getHash() {
		return -461792929;
	}


	/**
	 * Renders the page for one request and returns null. The order is fixed: open cfsetting, set
	 * the labels, close cfsetting. An Abort from either tag ends the page before the later steps
	 * run.
	 */
	public final Object call(PageContext pageContext) throws Throwable{
		// use takes a cfsetting handler from the page context by class name. The finally block
		// below gives it back with reuse, even when a tag method throws.
		Setting setting=(Setting)((PageContextImpl)pageContext).use("lucee.runtime.tag.Setting","cfsetting",0,"/var/www/html/ucc/l/s_leftnav_aboutgc.cfm:1");
		try{
			setting.hasBody(false);
			setting.setEnablecfoutputonly("yes");
			setting.doStartTag();
			// SKIP_PAGE from doEndTag asks to stop the page, so a page-scoped Abort ends it here
			// and none of the label writes below run.
			if(setting.doEndTag()==Tag.SKIP_PAGE){
				throw Abort.newInstance(Abort.SCOPE_PAGE);
			}
		}finally{
			((PageContextImpl)pageContext).reuse(setting);
		}

	pageContext.write("\r\n"+
"\r\n");

	// The condition is a constant true, so the block runs on every call.
	if(1!=0){
	// The application scope is shared by every request of the application, so these values outlive
	// this request and are written again on each run. Index 0 gets the number 1; indexes 1 to 18
	// get labels.
	pageContext.applicationScope().set(keys[0],ConstantsDouble._1);
	pageContext.applicationScope().set(keys[1],"Introduction");
	pageContext.applicationScope().set(keys[2],"Introduction");
	pageContext.applicationScope().set(keys[3],"Features");
	pageContext.applicationScope().set(keys[4],"Race");
	pageContext.applicationScope().set(keys[5],"Game play models");
	pageContext.applicationScope().set(keys[6],"Things to expect");
	pageContext.applicationScope().set(keys[7],"Screen Shots");
	pageContext.applicationScope().set(keys[8],"The Beginning");
	pageContext.applicationScope().set(keys[9],"Pre-Expansion");
	pageContext.applicationScope().set(keys[10],"Expansion");
	pageContext.applicationScope().set(keys[11],"Unification War");
	pageContext.applicationScope().set(keys[12],"Feudal Empires");
	pageContext.applicationScope().set(keys[13],"Development of GC");
	pageContext.applicationScope().set(keys[14],"New Features");
	pageContext.applicationScope().set(keys[15],"Background");
	pageContext.applicationScope().set(keys[16],"The Team");
	pageContext.applicationScope().set(keys[17],"Join Us");
	pageContext.applicationScope().set(keys[18],"Time line");
	}
	pageContext.write("\r\n"+
"\r\n"+
"\r\n");
		// Turns output-only mode back off so the first tag's setting does not stay on for the rest
		// of the request.
		Setting setting1=(Setting)((PageContextImpl)pageContext).use("lucee.runtime.tag.Setting","cfsetting",0,"/var/www/html/ucc/l/s_leftnav_aboutgc.cfm:29");
		try{
			setting1.hasBody(false);
			setting1.setEnablecfoutputonly("no");
			setting1.doStartTag();
			if(setting1.doEndTag()==Tag.SKIP_PAGE){
				throw Abort.newInstance(Abort.SCOPE_PAGE);
			}
		}finally{
			((PageContextImpl)pageContext).reuse(setting1);
		}
	pageContext.write("");
	return null;
	}
	/**
	 * No functions exist (udfs is empty), so nothing is dispatched and null is returned.
	 */
	public final Object udfCall(PageContext pc, UDF udf, int functionIndex) throws Throwable {return null;}
	public final void threadCall(PageContext pc, int threadIndex) throws Throwable {}
	public final Object udfDefaultValue(PageContext pc, int functionIndex, int argumentIndex, Object defaultValue) {
	return defaultValue;
	}

	/**
	 * Interns each key once, so every call reuses the same Key objects. The position of each name
	 * must match the index used in call.
	 */
	private final void initKeys() {
		keys = new Collection.Key[]{
				KeyImpl.intern("EN_S_LEFTNAV_ABOUTGC"),
				KeyImpl.intern("EN_S_LEFTNAV_ABOUTGC_ABOUTGC"),
				KeyImpl.intern("EN_S_LEFTNAV_ABOUTGC_INTRODUCTION"),
				KeyImpl.intern("EN_S_LEFTNAV_ABOUTGC_FEATURES"),
				KeyImpl.intern("EN_S_LEFTNAV_ABOUTGC_RACE"),
				KeyImpl.intern("EN_S_LEFTNAV_ABOUTGC_GAMEPLAYMODELS"),
				KeyImpl.intern("EN_S_LEFTNAV_ABOUTGC_THINGSTOEXPECT"),
				KeyImpl.intern("EN_S_LEFTNAV_ABOUTGC_SCREENSHOT"),
				KeyImpl.intern("EN_S_LEFTNAV_ABOUTGC_THEBEGINNING"),
				KeyImpl.intern("EN_S_LEFTNAV_ABOUTGC_PREEXPANSION"),
				KeyImpl.intern("EN_S_LEFTNAV_ABOUTGC_EXPANSION"),
				KeyImpl.intern("EN_S_LEFTNAV_ABOUTGC_UNIFICATIONWAR"),
				KeyImpl.intern("EN_S_LEFTNAV_ABOUTGC_FEUDALEMPIRES"),
				KeyImpl.intern("EN_S_LEFTNAV_ABOUTGC_DEVELOPMENTOFGC"),
				KeyImpl.intern("EN_S_LEFTNAV_ABOUTGC_NEWFEATURES"),
				KeyImpl.intern("EN_S_LEFTNAV_ABOUTGC_BACKGROUND"),
				KeyImpl.intern("EN_S_LEFTNAV_ABOUTGC_THETEAM"),
				KeyImpl.intern("EN_S_LEFTNAV_ABOUTGC_JOINUS"),
				KeyImpl.intern("EN_S_LEFTNAV_ABOUTGC_TIMELINE")};
	}

}
