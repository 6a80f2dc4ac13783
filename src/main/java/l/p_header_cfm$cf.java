/*
 * Puts the English labels for the site header's links into the application scope under ten
 * interned keys. Construction builds the key table before call can use it. call turns output-only
 * mode on with one cfsetting tag, performs the stores, then turns it off with a second tag. Output
 * consists only of line breaks, and repeated runs overwrite the same entries.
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

public final class p_header_cfm$cf extends PageImpl {

	// Imports Definition
	private final ImportDefintion[] imports;


	/**
	 * Must stay in step with the stores in call: keys[n] there is entry n here, so reordering one
	 * list without the other files labels under the wrong names.
	 */
	private Collection.Key[] keys;
	private CIPage[] subs;

	/**
	 * keys is filled before anything else because call reads it by index with no null check.
	 */
	public p_header_cfm$cf(PageSource ps) {
		initKeys();
		imports=new ImportDefintion[]{
		};

      // UDF Properties
		udfs=new UDFProperties[]{
		};

		setPageSource(ps);
	}

		public long getVersion() {return -3667992527742311643l;}
		public ImportDefintion[] getImportDefintions(){return new ImportDefintion[]{};}
		public long getSourceLastModified(){return 1584230056349l;}
		public long getSourceLength(){return 549l;}
		public long getCompileTime(){return 1586422119454l;}
		public int getHash(){return -293990311;}

      
      // Main Template
      public Object call(PageContext pageContext) throws Throwable {
// The tag comes from the page context's pool; reuse in finally gives it back on every exit path,
// including the Abort thrown when doEndTag returns SKIP_PAGE.
Setting settingOnly = (Setting) ((PageContextImpl) pageContext).use("lucee.runtime.tag.Setting", "cfsetting", 0,
		"/var/www/html/ucc/l/p_header.cfm:1");
       try {
settingOnly.hasBody(false);
settingOnly.setEnablecfoutputonly("yes");
settingOnly.doStartTag();
// 5 = SKIP_PAGE: abort the request
if(settingOnly.doEndTag()==Tag.SKIP_PAGE) throw Abort.newInstance(Abort.SCOPE_PAGE);
       }
       finally {((PageContextImpl) pageContext).reuse(settingOnly);}
  // After these line breaks, keys[0] receives the shared numeric constant and the nine entries
  // after it receive plain-text labels.
  pageContext.write("\r\n"+
"\r\n"+
"");
// English language strings for the page header
if(true) {
(pageContext.applicationScope()).set(keys[0],ConstantsDouble._1);
(pageContext.applicationScope()).set(keys[1],"Home");
(pageContext.applicationScope()).set(keys[2],"What is GC");
(pageContext.applicationScope()).set(keys[3],"Manual");
(pageContext.applicationScope()).set(keys[4],"Contact Us");
(pageContext.applicationScope()).set(keys[5],"Forum");
(pageContext.applicationScope()).set(keys[6],"Invite Friend");
(pageContext.applicationScope()).set(keys[7],"Login");
(pageContext.applicationScope()).set(keys[8],"Sign Up");
(pageContext.applicationScope()).set(keys[9],"Game Menu");
}
  pageContext.write("\r\n"+
"\r\n"+
"\r\n");
// Restores output-only mode so the setting made at the top ends with this template.
Setting settingRestore = (Setting) ((PageContextImpl) pageContext).use("lucee.runtime.tag.Setting", "cfsetting", 0,
		"/var/www/html/ucc/l/p_header.cfm:18");
       try {
settingRestore.hasBody(false);
settingRestore.setEnablecfoutputonly("no");
settingRestore.doStartTag();
if(settingRestore.doEndTag()==Tag.SKIP_PAGE) throw Abort.newInstance(Abort.SCOPE_PAGE);
       }
       finally {((PageContextImpl) pageContext).reuse(settingRestore);}
  // Writes an empty string, so nothing reaches the response after the restore.
  pageContext.write("");
return null;
			}
			
			/**
			 * No functions exist in udfs, so these hooks return null, do nothing, or echo the
			 * supplied default.
			 */
			public Object udfCall(PageContext pageContext,UDF udf, int functionIndex) throws Throwable {
				return null;
			}
			
			public void threadCall(PageContext pageContext,int threadIndex) throws Throwable {
			}
			
			public Object udfDefaultValue(PageContext pageContext,int udfIndex, int argumentIndex, Object defaultValue) {
				return defaultValue;
			}

   private final void initKeys() {
      keys=new Collection.Key[]{
      KeyImpl.intern("EN_P_HEADER"),
      KeyImpl.intern("EN_P_HEADER_HOME"),
      KeyImpl.intern("EN_P_HEADER_ABOUTGC"),
      KeyImpl.intern("EN_P_HEADER_MANUAL"),
      KeyImpl.intern("EN_P_HEADER_CONTACTUS"),
      KeyImpl.intern("EN_P_HEADER_FORUM"),
      KeyImpl.intern("EN_P_HEADER_INVITEFRIEND"),
      KeyImpl.intern("EN_P_HEADER_LOGIN"),
      KeyImpl.intern("EN_P_HEADER_SIGNUP"),
      KeyImpl.intern("EN_P_HEADER_MORE")
         };
      }
   }
