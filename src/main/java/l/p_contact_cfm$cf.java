/*
 * Stores English contact-page text in the application scope so other templates can read it from
 * there. The constructor fills a table of interned keys first. Then call brackets the stores
 * between two cfsetting tags: the first turns output-only mode on and the second turns it off. The
 * template itself writes nothing but line breaks. Each run overwrites the same entries, so readers
 * see the values from the latest run.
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

public final class p_contact_cfm$cf extends PageImpl {

	// Imports Definition
	private final ImportDefintion[] imports;


	/**
	 * Position matters: keys[n] in call is the nth entry built by initKeys, so inserting a key
	 * mid-list moves every later value onto the wrong name.
	 */
	private Collection.Key[] keys;
	private CIPage[] subs;

	/**
	 * initKeys must run first, since call indexes keys without checking it; setPageSource then
	 * links the instance to its template.
	 */
	public p_contact_cfm$cf(PageSource ps) {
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
		public long getSourceLastModified(){return 1584230057597l;}
		public long getSourceLength(){return 913l;}
		public long getCompileTime(){return 1586422119452l;}
		public int getHash(){return 1330286530;}

      
      // Main Template
      public Object call(PageContext pageContext) throws Throwable {
// A pooled Setting tag is borrowed here, and the finally block returns it with reuse even when
// doEndTag aborts or throws.
Setting settingOnly = (Setting) ((PageContextImpl) pageContext).use("lucee.runtime.tag.Setting", "cfsetting", 0,
		"/var/www/html/ucc/l/p_contact.cfm:1");
       try {
settingOnly.hasBody(false);
settingOnly.setEnablecfoutputonly("yes");
settingOnly.doStartTag();
// 5 = SKIP_PAGE: abort the request
if(settingOnly.doEndTag()==Tag.SKIP_PAGE) throw Abort.newInstance(Abort.SCOPE_PAGE);
       }
       finally {((PageContextImpl) pageContext).reuse(settingOnly);}
  // Line breaks go out first. The block below then gives index 0 the shared numeric constant
  // instead of text, and indexes 1 to 9 get display strings whose HTML markup and entities are
  // stored as written.
  pageContext.write("\r\n"+
"\r\n"+
"");
// English language strings for the contact page
if(true) {
(pageContext.applicationScope()).set(keys[0],ConstantsDouble._1);
(pageContext.applicationScope()).set(keys[1],"CONTACT US");
(pageContext.applicationScope()).set(keys[2],"Feel free to contact us. However for <b>bug reporting</b>, <b>complaints</b> and <b>suggestions</b> please post your comments on the forum instead. This would make it easier for you to check if the same suggestion has already been posted. It is also a place where users/players can share and discuss good ideas.");
(pageContext.applicationScope()).set(keys[3],"Email");
(pageContext.applicationScope()).set(keys[4],"Phone");
(pageContext.applicationScope()).set(keys[5],"Mailing Add.");
(pageContext.applicationScope()).set(keys[6],"Upon request (email me)");
(pageContext.applicationScope()).set(keys[7],"Abuse");
(pageContext.applicationScope()).set(keys[8],"Advertising &&nbsp;<br>Sales Related&nbsp;");
(pageContext.applicationScope()).set(keys[9],"Website related");
}
  pageContext.write("\r\n"+
"\r\n"+
"");
// Switches output-only mode back off so the change made at the top does not outlast this template
// for the rest of the request.
Setting settingRestore = (Setting) ((PageContextImpl) pageContext).use("lucee.runtime.tag.Setting", "cfsetting", 0,
		"/var/www/html/ucc/l/p_contact.cfm:17");
       try {
settingRestore.hasBody(false);
settingRestore.setEnablecfoutputonly("no");
settingRestore.doStartTag();
if(settingRestore.doEndTag()==Tag.SKIP_PAGE) throw Abort.newInstance(Abort.SCOPE_PAGE);
       }
       finally {((PageContextImpl) pageContext).reuse(settingRestore);}
  pageContext.write("\r\n"+
"\r\n"+
"\r\n");
return null;
			}
			
			/**
			 * With udfs empty there are no functions to dispatch, so udfCall returns null,
			 * threadCall does nothing and udfDefaultValue passes its default straight back.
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
      KeyImpl.intern("EN_P_CONTACT"),
      KeyImpl.intern("EN_P_CONTACT_TITLE"),
      KeyImpl.intern("EN_P_CONTACT_DESC"),
      KeyImpl.intern("EN_P_CONTACT_EMAIL"),
      KeyImpl.intern("EN_P_CONTACT_PHONE"),
      KeyImpl.intern("EN_P_CONTACT_ADD"),
      KeyImpl.intern("EN_P_CONTACT_REQUEST"),
      KeyImpl.intern("EN_P_CONTACT_ABUSE"),
      KeyImpl.intern("EN_P_CONTACT_SALE"),
      KeyImpl.intern("EN_P_CONTACT_WEBMASTER")
         };
      }
   }
