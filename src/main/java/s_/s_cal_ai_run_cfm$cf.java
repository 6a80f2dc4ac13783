/*
 * Refreshes up to 50 users that have a userai row with nextupdate at or before now and power above
 * zero. For each one it rolls a new power, planet count, planet defence and a six-type fleet, then
 * builds the SQL that stores them. All real work is in call(). It first copies an application
 * start flag under a named read-only lock, and it does nothing further unless that copy happened.
 * Per row it finds or creates the user's colony and appends statements to the string DOQUERY,
 * which is executed once after the loop. It ends by printing the row count and, when rows were
 * handled, a script that reloads the page after two seconds.
 */
package s_;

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
import lucee.runtime.functions.dateTime.Now;
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.functions.list.ListDeleteAt;
import lucee.runtime.functions.list.ListGetAt;
import lucee.runtime.functions.list.ListLen;
import lucee.runtime.functions.math.Fix;
import lucee.runtime.functions.math.RandRange;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.functions.string.Len;
import lucee.runtime.functions.string.Right;
import lucee.runtime.interpreter.VariableInterpreter;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.Lock;
import lucee.runtime.tag.Query;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.ref.VariableReference;
import lucee.runtime.type.util.KeyConstants;
import lucee.runtime.util.NumberIterator;
import lucee.runtime.util.VariableUtilImpl;

/**
 * Page object whose call() writes the output and runs the queries. The metadata getters and the
 * empty UDF and thread hooks below only return fixed values.
 */
public final class s_cal_ai_run_cfm$cf extends PageImpl {

                /**
                 * Source timestamp reported by getSourceLastModified().
                 */
                private final static long lastModified=1584821391967L;
                /**
                 * Constant reported by getVersion().
                 */
                private final static long version=-3667992527742311643L;

                /**
                 * Empty here: the constructor assigns a zero-length array and nothing else writes
                 * it.
                 */
                private final ImportDefintion[] imports;
                /**
                 * Interned variable names that call() reads by position, filled by initKeys()
                 * before anything else in the constructor runs.
                 */
                private Collection.Key[] keys;
                /**
                 * Not assigned or read by any code in this class.
                 */
                private CIPage[] subs;

                /**
                 * Builds the key table first, so keys[n] is ready before call() can run, and
                 * declares no imports and no UDF properties.
                 */
                public s_cal_ai_run_cfm$cf(PageSource source){
                    initKeys();
                    imports=new ImportDefintion[0];
                    udfs=new UDFProperties[0];
                    setPageSource(source);
                }

            /**
             * Returns the fixed version constant, with no computation.
             */
            public final long getVersion(){
                    return version;
            }

            /**
             * Returns a fresh empty array on every call, so callers always see zero imports.
             */
            public final ImportDefintion[] getImportDefintions(){
                    return new ImportDefintion[0];
            }

            /**
             * Returns the fixed source timestamp.
             */
            public final long getSourceLastModified(){
                    return lastModified;
            }

            /**
             * Fixed size of the page source, in the same length units the runtime compares
             * against.
             */
            public final long getSourceLength(){
                    return 9104L;
            }
            /**
             * Fixed compile timestamp, returned as is.
             */
            public final long getCompileTime(){
                return 1586422800018L;
            }
            /**
             * Fixed hash value, returned without computation.
             */
            public final int getHash(){
                    return -1983499295;
            }

            /**
             * Runs the page top to bottom and always returns null. Each tag block follows the same
             * cycle. The tag is taken from the pool with use(), its attributes are set, and
             * doStartTag decides whether the body runs. The body repeats while doAfterBody asks
             * for it, and doCatch and doFinally handle errors and cleanup. doEndTag may abort the
             * page, and reuse() in a finally returns the tag to the pool even when something
             * throws.
             */
            public final Object call(PageContext pageContext) throws Throwable{
                // <cflock>
                Lock lockTag = (Lock) ((PageContextImpl)pageContext).use(
                            "lucee.runtime.tag.Lock"
                            ,"cflock",0,"/var/www/html/ucc/s_/s_cal_ai_run.cfm:1");
                try{
                    // The lock name is the application name with "_s_loadvar" appended. For
                    // example, an application named "game" locks "game_s_loadvar", so only code
                    // using that exact name is coordinated with this read.
                    lockTag.setName(Caster.toString(pageContext.applicationScope().get(keys[0]))
                                   .concat("_s_loadvar"));
                    // A ReadOnly lock can be held together with other read-only holders of the
                    // same name, but it waits for any exclusive holder. The wait is capped at 2
                    // seconds by the next line.
                    lockTag.setType("ReadOnly");
                    lockTag.setTimeout("2");
                    lockTag.setId("44778");
                    // SKIP_BODY means the body is not run at all, and the page then goes straight
                    // to doEndTag.
                    int lockStart=lockTag.doStartTag();
                    if(lockStart!=Tag.SKIP_BODY){
                        // Pushes an output buffer for the body unless the start result was
                        // EVAL_BODY_INCLUDE. That is why popBody below runs under the same
                        // condition, keeping pushes and pops paired.
                        pageContext.initBody(lockTag,lockStart);
                        try{
                            do{
                            pageContext.write("\r\n\t");
                            // <cfif>
                            if(ParameterExists.call(pageContext,"application.SERVERSTARTFLAG")&& ParameterExists.call(pageContext,"application.NICEHIT_0_TESTHIT_DATETIME")){
                            // Copies the application flag into a page variable while the lock is
                            // held, so the rest of the page no longer reads the application value.
                            pageContext.us().set(keys[1],pageContext.applicationScope().get(keys[2]));
                            } // </cfif>
                            pageContext.write("\r\n");
                            }while(lockTag.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
                        }catch(Throwable lockError){
                            // Errors raised in the body go to the tag's own doCatch, which decides
                            // whether to rethrow them.
                            lockTag.doCatch(lockError);
                        }
                        finally{
                            // Pops only the buffer that initBody pushed. With EVAL_BODY_INCLUDE no
                            // buffer was pushed, and popping would remove an outer one.
                            if(lockStart!=Tag.EVAL_BODY_INCLUDE) pageContext.popBody();
                            lockTag.doFinally();
                        }
                    }
                    // A SKIP_PAGE result from the end tag stops the rest of this page by throwing
                    // a page-scoped Abort.
                    if(lockTag.doEndTag()==Tag.SKIP_PAGE) throw Abort.newInstance(Abort.SCOPE_PAGE);
                }finally{
                    ((PageContextImpl)pageContext).reuse(lockTag);
                }
                // </cflock>
                pageContext.write("\r\n\r\n");
                // <cfif>
                if(ParameterExists.call(pageContext,"TEMP_SERVERSTARTFLAG")){
                pageContext.write("\r\n\r\n");
                // <cfif>
                if(1!=0){
                // Stores "&" + last four characters of a random 1..100000 + "&" in the URL scope.
                // For example, a draw of 57321 gives "&7321&", while a draw of 42 keeps all of its
                // digits and gives "&42&".
                pageContext.urlScope().set(keys[3],"&"
                               .concat(Right.call(pageContext,Caster.toString(Caster.toRef(RandRange.call(pageContext,1D,100000D))),4D))
                               .concat("&"));
                // Page name that the reload script at the end links back to.
                pageContext.us().set(KeyConstants._FILENAME,"s_cal_ai_run.cfm");
                // PLANETTYPE (909) is written into the type column when a new colony row is
                // inserted.
                pageContext.us().set(keys[4],ConstantsDouble._9);
                pageContext.us().set(keys[5],Caster.toDouble(909D));
                // Each SHIPLISTnA/SHIPLISTnB string is a comma-separated list of ship ids, and one
                // A and one B list are picked at random later. Every A list has at least four
                // entries and every B list at least five. That is enough for the most picks the
                // ship loop can take from each: three from A when SHIPBUILD is 4, and five from B
                // when SHIPBUILD is 2.
                pageContext.us().set(keys[6],"11,18,17,16,15");
                pageContext.us().set(keys[7],"108,26,59,61,44,70");
                pageContext.us().set(keys[8],"30,107,25,120,79");
                pageContext.us().set(keys[9],"80,119,108,22,21,20");
                pageContext.us().set(keys[10],"41,41,62,10,11");
                pageContext.us().set(keys[11],"1,26,27,3,54,55,33,34");
                pageContext.us().set(keys[12],"79,80,119,11,18");
                pageContext.us().set(keys[13],"24,22,108,67,70,44");
                pageContext.us().set(keys[14],"15,16,17,18");
                pageContext.us().set(keys[15],"72,9,71,6,76,82");
                pageContext.us().set(keys[16],"14,71,26,27,54");
                pageContext.us().set(keys[17],"79,80,119,108,44,70");
                pageContext.us().set(keys[18],"70,44,108,119,79,80");
                pageContext.us().set(keys[19],"11,13,72,20,21,22,24");
                pageContext.us().set(keys[20],"120,105,39,44");
                pageContext.us().set(keys[21],"61,55,54,30,6,13,14");
                pageContext.us().set(keys[22],"1,3,26,27,54,55,33,34");
                pageContext.us().set(keys[23],"79,80,119,71,120,70,44");
                } // </cfif>
                pageContext.write("\r\n\r\n\t");
                pageContext.us().set(keys[24],ConstantsDouble._50);
                pageContext.write("\r\n\t");
                // DOQUERY collects the SQL text for all rows. It starts empty so the length check
                // after the loop can tell whether any row added statements.
                pageContext.us().set(keys[25],"");
                pageContext.write("\r\n\t");
                // <cfquery name="u">
                pageContext.outputStart();
                try {
                Query queryTag = (Query) ((PageContextImpl)pageContext).use(
                            "lucee.runtime.tag.Query"
                            ,"cfquery",0,"/var/www/html/ucc/s_/s_cal_ai_run.cfm:27");
                try{
                    queryTag.hasBody(true);
                    // The datasource comes from the variable DS, which is read here but not set on
                    // this page, so it must already exist when the page runs.
                    queryTag.setDatasource(pageContext.us().get(keys[26]));
                    queryTag.setName("u");
                    int queryStart=queryTag.doStartTag();
                    if(queryStart!=Tag.SKIP_BODY){
                        pageContext.initBody(queryTag,queryStart);
                        try{
                            do{
                            // Selects due users with their power and planetcount taken from
                            // userai, and their server column renamed EServ. Reading it back later
                            // as ESERV works because CFML names are case-insensitive. LIMIT 0,50
                            // caps each run at 50 rows, and the reload script handles the rest on
                            // later requests.
                            pageContext.write("\r\n\t\tSELECT id, (SELECT power\r\n\t\t\t\t\t\t\t  FROM userai\r\n\t\t\t\t\t\t\t\tWHERE userai.id=`user`.id) AS power, (SELECT planetcount\r\n\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\tFROM userai\r\n\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\tWHERE userai.id=`user`.id) AS planetcount, planetlost, server as EServ\r\n\t\tFROM `user`\r\n\t\tWHERE id IN (SELECT id\r\n\t\t \t\t\t\t\t\t FROM userai\r\n\t\t\t\t\t\t\t\t WHERE nextupdate<=");
                            // The cutoff is the current time, so a user whose nextupdate equals
                            // now is included.
                            pageContext.writePSQ(Caster.toString(Now.call(pageContext)));
                            pageContext.write(" AND power>0)\r\n\t\tLIMIT 0,50\r\n\t");
                            }while(queryTag.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
                        }catch(Throwable queryError){
                            queryTag.doCatch(queryError);
                        }
                        finally{
                            if(queryStart!=Tag.EVAL_BODY_INCLUDE) pageContext.popBody();
                            queryTag.doFinally();
                        }
                    }
                    if(queryTag.doEndTag()==Tag.SKIP_PAGE) throw Abort.newInstance(Abort.SCOPE_PAGE);
                }finally{
                    ((PageContextImpl)pageContext).reuse(queryTag);
                }
                }finally {
                    pageContext.outputEnd();
                }
                // </cfquery>
                pageContext.write("\r\n\r\n\t\t\t");
                // <cfloop query="u">
                lucee.runtime.type.Query uQuery=pageContext.getQuery("u");
                int pageId=pageContext.getId();
                int savedRow=uQuery.getCurrentrow(pageId);
                int startRow=1;
                // With zero rows the loop and its finally block are skipped entirely, so DOQUERY
                // stays empty.
                if(uQuery.getRecordcount()>0){
                    int endRow=uQuery.getRecordcount();
                    NumberIterator rowIterator=NumberIterator.load(startRow,endRow);
                    // While the query is added, unqualified names such as ID, POWER, PLANETCOUNT
                    // and ESERV read the columns of the current row. removeQuery in the finally
                    // block undoes this.
                    pageContext.us().addQuery(uQuery);
                    int currentRow=startRow-1;
                    try{
                        // Each pass moves u to the next row number given by the iterator. The loop
                        // ends when the iterator passes endRow or go() fails to position the row.
                        while(rowIterator.isValid(currentRow+1) && uQuery.go(currentRow=rowIterator.current(),pageId)){
                pageContext.write("\r\n\t\t\t\t");
                // <cfquery name="u2">
                pageContext.outputStart();
                try {
                Query queryTag = (Query) ((PageContextImpl)pageContext).use(
                            "lucee.runtime.tag.Query"
                            ,"cfquery",0,"/var/www/html/ucc/s_/s_cal_ai_run.cfm:41");
                try{
                    queryTag.hasBody(true);
                    queryTag.setDatasource(pageContext.us().get(keys[26]));
                    queryTag.setName("u2");
                    int queryStart=queryTag.doStartTag();
                    if(queryStart!=Tag.SKIP_BODY){
                        pageContext.initBody(queryTag,queryStart);
                        try{
                            do{
                            // The table name is built as "col" + last digit of ID + ESERV. For
                            // example, ID 1234 on server 0 reads col40. The query returns the
                            // user's newest colony id there, or no rows.
                            pageContext.write("select id from col");
                            pageContext.writePSQ(Right.call(pageContext,Caster.toString(pageContext.us().get(KeyConstants._ID)),1D));
                            pageContext.writePSQ(Caster.toString(pageContext.us().get(keys[27])));
                            pageContext.write(" where userid=");
                            pageContext.writePSQ(Caster.toString(pageContext.us().get(KeyConstants._ID)));
                            pageContext.write(" order by id desc limit 0,1");
                            }while(queryTag.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
                        }catch(Throwable queryError){
                            queryTag.doCatch(queryError);
                        }
                        finally{
                            if(queryStart!=Tag.EVAL_BODY_INCLUDE) pageContext.popBody();
                            queryTag.doFinally();
                        }
                    }
                    if(queryTag.doEndTag()==Tag.SKIP_PAGE) throw Abort.newInstance(Abort.SCOPE_PAGE);
                }finally{
                    ((PageContextImpl)pageContext).reuse(queryTag);
                }
                }finally {
                    pageContext.outputEnd();
                }
                // </cfquery>
                pageContext.write("\r\n\t\t\t\t");
                // <cfif> no colony yet: create one and read back its id
                if(Operator.compare(VariableUtilImpl.recordcount(pageContext,pageContext.us().getCollection(keys[28])),0D)==0){
                pageContext.write("\r\n\t\t\t\t\t");
                // <cfquery>
                pageContext.outputStart();
                try {
                Query queryTag = (Query) ((PageContextImpl)pageContext).use(
                            "lucee.runtime.tag.Query"
                            ,"cfquery",0,"/var/www/html/ucc/s_/s_cal_ai_run.cfm:43");
                try{
                    queryTag.hasBody(true);
                    queryTag.setDatasource(pageContext.us().get(keys[26]));
                    int queryStart=queryTag.doStartTag();
                    if(queryStart!=Tag.SKIP_BODY){
                        pageContext.initBody(queryTag,queryStart);
                        try{
                            do{
                            // Inserts into the same colN+server table as the select. It uses the
                            // row's ID as userid, PLANETTYPE as type, and fixed starting values
                            // for the other columns.
                            pageContext.write("insert into col");
                            pageContext.writePSQ(Right.call(pageContext,Caster.toString(pageContext.us().get(KeyConstants._ID)),1D));
                            pageContext.writePSQ(Caster.toString(pageContext.us().get(keys[27])));
                            pageContext.write(" (userid, goodid, type, planet, d_block, d_rating, pop,loyalty,housing,commercial,industry,agriculture,mining) values (");
                            pageContext.writePSQ(Caster.toString(pageContext.us().get(KeyConstants._ID)));
                            pageContext.write(", 1, ");
                            pageContext.writePSQ(Caster.toString(pageContext.us().get(keys[5])));
                            pageContext.write(", 20000, 0, 20,0,10000,0,0,0,0,0)");
                            }while(queryTag.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
                        }catch(Throwable queryError){
                            queryTag.doCatch(queryError);
                        }
                        finally{
                            if(queryStart!=Tag.EVAL_BODY_INCLUDE) pageContext.popBody();
                            queryTag.doFinally();
                        }
                    }
                    if(queryTag.doEndTag()==Tag.SKIP_PAGE) throw Abort.newInstance(Abort.SCOPE_PAGE);
                }finally{
                    ((PageContextImpl)pageContext).reuse(queryTag);
                }
                }finally {
                    pageContext.outputEnd();
                }
                // </cfquery>
                pageContext.write("\r\n\t\t\t\t\t");
                // <cfquery name="u2">
                pageContext.outputStart();
                try {
                Query queryTag = (Query) ((PageContextImpl)pageContext).use(
                            "lucee.runtime.tag.Query"
                            ,"cfquery",0,"/var/www/html/ucc/s_/s_cal_ai_run.cfm:44");
                try{
                    queryTag.hasBody(true);
                    queryTag.setDatasource(pageContext.us().get(keys[26]));
                    queryTag.setName("u2");
                    int queryStart=queryTag.doStartTag();
                    if(queryStart!=Tag.SKIP_BODY){
                        pageContext.initBody(queryTag,queryStart);
                        try{
                            do{
                            // Identical to the first U2 select, and it replaces U2 with the newly
                            // inserted colony.
                            pageContext.write("select id from col");
                            pageContext.writePSQ(Right.call(pageContext,Caster.toString(pageContext.us().get(KeyConstants._ID)),1D));
                            pageContext.writePSQ(Caster.toString(pageContext.us().get(keys[27])));
                            pageContext.write(" where userid=");
                            pageContext.writePSQ(Caster.toString(pageContext.us().get(KeyConstants._ID)));
                            pageContext.write(" order by id desc limit 0,1");
                            }while(queryTag.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
                        }catch(Throwable queryError){
                            queryTag.doCatch(queryError);
                        }
                        finally{
                            if(queryStart!=Tag.EVAL_BODY_INCLUDE) pageContext.popBody();
                            queryTag.doFinally();
                        }
                    }
                    if(queryTag.doEndTag()==Tag.SKIP_PAGE) throw Abort.newInstance(Abort.SCOPE_PAGE);
                }finally{
                    ((PageContextImpl)pageContext).reuse(queryTag);
                }
                }finally {
                    pageContext.outputEnd();
                }
                // </cfquery>
                pageContext.write("\r\n\t\t\t\t");
                } // </cfif>
                pageContext.write("\r\n\t\t\t\t");
                // COLID takes the id of U2's first row. Both later statements that touch the
                // colony depend on it: the colony update and the ship inserts.
                pageContext.us().set(keys[29],pageContext.get(pageContext.us().getCollection(keys[28]),KeyConstants._ID));
                pageContext.write("\r\n\t\t\t\t");
                // <cfif>
                if(1!=0){
                    // planet defence range by power
                    if(Operator.compare(pageContext.us().get(keys[30]),10000000000D)>0){
                    pageContext.us().set(keys[31],ConstantsDouble._40);
                    pageContext.us().set(keys[32],ConstantsDouble._50);
                    }
                    else if(Operator.compare(pageContext.us().get(keys[30]),5000000000D)>0){
                    pageContext.us().set(keys[31],ConstantsDouble._35);
                    pageContext.us().set(keys[32],ConstantsDouble._45);
                    }
                    else if(Operator.compare(pageContext.us().get(keys[30]),1000000000D)>0){
                    pageContext.us().set(keys[31],ConstantsDouble._30);
                    pageContext.us().set(keys[32],ConstantsDouble._40);
                    }
                    else if(Operator.compare(pageContext.us().get(keys[30]),100000000D)>0){
                    pageContext.us().set(keys[31],ConstantsDouble._20);
                    pageContext.us().set(keys[32],ConstantsDouble._30);
                    }
                    else {
                    pageContext.us().set(keys[31],ConstantsDouble._10);
                    pageContext.us().set(keys[32],ConstantsDouble._20);
                    }

                // POWERMID is POWER scaled by a random factor between 0.91 and 1.10 and then
                // truncated. For example, POWER 2e9 with a draw of 15 gives a factor of 1 +
                // (15-10)*0.01 = 1.05, so POWERMID = 2100000000.
                pageContext.us().set(keys[33],Caster.toRef(Fix.call(pageContext,Caster.toDoubleValue(Operator.multiplyRef(pageContext.us().get(keys[30]),
                                                      Operator.plusRef(Operator.multiplyRef(Operator.minusRef(Caster.toRef(RandRange.call(pageContext,1D,20D)), ConstantsDouble._10),Caster.toDouble(0.01D)), ConstantsDouble._1))))));
                // average planet count by power
                if(Operator.compare(pageContext.us().get(keys[30]),15000000000D)>0){
                // AVEPLANET is a tier base (50000 up to 140000) times a random 80..120 percent.
                // For example, POWER 3e8 falls in the 1e8 tier, and base 70000 with a draw of 100
                // gives 70000.
                pageContext.us().set(keys[34],Operator.multiplyRef(Caster.toDouble(140000D),Operator.divRef(Caster.toRef(RandRange.call(pageContext,80D,120D)), ConstantsDouble._100)));
                }
                else if(Operator.compare(pageContext.us().get(keys[30]),10000000000D)>0){
                pageContext.us().set(keys[34],Operator.multiplyRef(Caster.toDouble(120000D),Operator.divRef(Caster.toRef(RandRange.call(pageContext,80D,120D)), ConstantsDouble._100)));
                }
                else if(Operator.compare(pageContext.us().get(keys[30]),5000000000D)>0){
                pageContext.us().set(keys[34],Operator.multiplyRef(Caster.toDouble(120000D),Operator.divRef(Caster.toRef(RandRange.call(pageContext,80D,120D)), ConstantsDouble._100)));
                }
                else if(Operator.compare(pageContext.us().get(keys[30]),1000000000D)>0){
                pageContext.us().set(keys[34],Operator.multiplyRef(Caster.toDouble(120000D),Operator.divRef(Caster.toRef(RandRange.call(pageContext,80D,120D)), ConstantsDouble._100)));
                }
                else if(Operator.compare(pageContext.us().get(keys[30]),500000000D)>0){
                pageContext.us().set(keys[34],Operator.multiplyRef(Caster.toDouble(100000D),Operator.divRef(Caster.toRef(RandRange.call(pageContext,80D,120D)), ConstantsDouble._100)));
                }
                else if(Operator.compare(pageContext.us().get(keys[30]),100000000D)>0){
                pageContext.us().set(keys[34],Operator.multiplyRef(Caster.toDouble(70000D),Operator.divRef(Caster.toRef(RandRange.call(pageContext,80D,120D)), ConstantsDouble._100)));
                }
                else {
                pageContext.us().set(keys[34],Operator.multiplyRef(Caster.toDouble(50000D),Operator.divRef(Caster.toRef(RandRange.call(pageContext,80D,120D)), ConstantsDouble._100)));
                }

                // PLANETDEF is a random whole number between the lower and upper defence limits
                // picked above, both limits included.
                pageContext.us().set(keys[35],Caster.toRef(RandRange.call(pageContext,Caster.toDoubleValue(pageContext.us().get(keys[31])),Caster.toDoubleValue(pageContext.us().get(keys[32])))));
                // server-specific adjustment
                if(Operator.compare(pageContext.us().get(keys[27]),0D)==0){
                pageContext.us().set(keys[34],Operator.multiplyRef(pageContext.us().get(keys[34]), ConstantsDouble._1_2));
                pageContext.us().set(keys[35],Operator.multiplyRef(pageContext.us().get(keys[35]), ConstantsDouble._0_8));
                }
                else if(Operator.compare(pageContext.us().get(keys[27]),1D)==0){
                pageContext.us().set(keys[34],Operator.multiplyRef(pageContext.us().get(keys[34]), ConstantsDouble._1_3));
                pageContext.us().set(keys[35],Operator.multiplyRef(pageContext.us().get(keys[35]), ConstantsDouble._0_7));
                }
                // Fix truncates toward zero, so both values become whole numbers before the
                // low-count check and before they are written into SQL.
                pageContext.us().set(keys[34],Caster.toRef(Fix.call(pageContext,Caster.toDoubleValue(pageContext.us().get(keys[34])))));
                pageContext.us().set(keys[35],Caster.toRef(Fix.call(pageContext,Caster.toDoubleValue(pageContext.us().get(keys[35])))));
                // <cfif>
                if(Operator.compare(pageContext.us().get(keys[34]),20000D)<0){
                pageContext.us().set(keys[34],Caster.toDouble(20000D));
                pageContext.us().set(keys[34],Caster.toRef(Fix.call(pageContext,Caster.toDoubleValue(Operator.multiplyRef(pageContext.us().get(keys[36]),
                                                  Operator.plusRef(Operator.multiplyRef(Operator.minusRef(Caster.toRef(RandRange.call(pageContext,1D,30D)), ConstantsDouble._15),Caster.toDouble(0.01D)), ConstantsDouble._1))))));
                // <cfif>
                if((Operator.compare(pageContext.us().get(keys[30]),10000000D)>0 && Operator.compare(pageContext.us().get(keys[30]),1000000000D)<0)
                   && Operator.compare(RandRange.call(pageContext,1D,RandRange.call(pageContext,4D,8D)),1D)==0){
                pageContext.us().set(keys[34],Operator.multiplyRef(pageContext.us().get(keys[34]),Operator.divRef(Caster.toRef(RandRange.call(pageContext,130D,180D)), ConstantsDouble._100)));
                } // </cfif>
                } // </cfif>
                // Evaluate resolves the built name, such as "shiplist4a", to the variable of that
                // name. The A and B lists are drawn separately, so they can come from different
                // numbers.
                pageContext.us().set(keys[37],Evaluate.call(pageContext,new Object[]{("shiplist".concat(Caster.toString(Caster.toRef(RandRange.call(pageContext,1D,9D)))).concat("a"))}));
                pageContext.us().set(keys[38],Evaluate.call(pageContext,new Object[]{("shiplist".concat(Caster.toString(Caster.toRef(RandRange.call(pageContext,1D,9D)))).concat("b"))}));
                // SHIPBUILD (2..4) is the split point for the loop below. Slots with i below it
                // draw from list A, and the rest draw from list B. For example, SHIPBUILD 3 takes
                // slots 1 and 2 from A and slots 3 to 6 from B.
                pageContext.us().set(keys[39],Caster.toRef(RandRange.call(pageContext,2D,4D)));
                // <cfloop> pick six ship types, the first ones from list a, the rest from list b
                pageContext.us().set(KeyConstants._I,ConstantsDouble._1);while(Operator.compare(pageContext.us().get(KeyConstants._I),6D)<=0){
                // <cfif>
                if(Operator.compare(pageContext.us().get(KeyConstants._I),pageContext.us().get(keys[39]))<0){
                // TEMPR is a random position in the current A list. It is recalculated on every
                // pass because the list shrinks after each draw.
                pageContext.us().set(keys[40],Caster.toRef(RandRange.call(pageContext,1D,ListLen.call(pageContext,Caster.toString(pageContext.us().get(keys[37])),","))));
                // The drawn id is stored in a variable whose name is built from i, shipid1 to
                // shipid6. Later code reads it back through Evaluate with the same name.
                pageContext.setVariable(("shipid".concat(Caster.toString(pageContext.us().get(KeyConstants._I)))),
                                                  ListGetAt.call(pageContext,Caster.toString(pageContext.us().get(keys[37])),Caster.toDoubleValue(pageContext.us().get(keys[40])),","));
                // Deletes the drawn position so that a later slot cannot draw that same entry from
                // the shortened list.
                pageContext.us().set(keys[37],ListDeleteAt.call(pageContext,Caster.toString(pageContext.us().get(keys[37])),Caster.toDoubleValue(pageContext.us().get(keys[40])),","));
                } // </cfif>
                // <cfelse>
                else {
                // Same draw-and-delete as above, applied to list B for the slots at or after
                // SHIPBUILD.
                pageContext.us().set(keys[40],Caster.toRef(RandRange.call(pageContext,1D,ListLen.call(pageContext,Caster.toString(pageContext.us().get(keys[38])),","))));
                pageContext.setVariable(("shipid".concat(Caster.toString(pageContext.us().get(KeyConstants._I)))),
                                                  ListGetAt.call(pageContext,Caster.toString(pageContext.us().get(keys[38])),Caster.toDoubleValue(pageContext.us().get(keys[40])),","));
                pageContext.us().set(keys[38],ListDeleteAt.call(pageContext,Caster.toString(pageContext.us().get(keys[38])),Caster.toDoubleValue(pageContext.us().get(keys[40])),","));
                } // </cfelse>
                // </cfloop>
                pageContext.us().set(KeyConstants._I,Operator.plusRef(pageContext.us().get(KeyConstants._I), ConstantsDouble._1));}
                // TEMP1 selects one of three share tables, and each table's six percentages add up
                // to 100. For example, the first is 20+18+17+16+15+14.
                pageContext.us().set(keys[41],Caster.toRef(RandRange.call(pageContext,1D,3D)));
                // ship share percentages
                if(Operator.compare(pageContext.us().get(keys[41]),1D)==0){
                pageContext.us().set(keys[42],ConstantsDouble._20);
                pageContext.us().set(keys[43],ConstantsDouble._18);
                pageContext.us().set(keys[44],ConstantsDouble._17);
                pageContext.us().set(keys[45],ConstantsDouble._16);
                pageContext.us().set(keys[46],ConstantsDouble._15);
                pageContext.us().set(keys[47],ConstantsDouble._14);
                }
                else if(Operator.compare(pageContext.us().get(keys[41]),2D)==0){
                pageContext.us().set(keys[42],ConstantsDouble._22);
                pageContext.us().set(keys[43],ConstantsDouble._20);
                pageContext.us().set(keys[44],ConstantsDouble._19);
                pageContext.us().set(keys[45],ConstantsDouble._14);
                pageContext.us().set(keys[46],ConstantsDouble._13);
                pageContext.us().set(keys[47],ConstantsDouble._12);
                }
                else {
                pageContext.us().set(keys[42],ConstantsDouble._18);
                pageContext.us().set(keys[43],ConstantsDouble._17_5);
                pageContext.us().set(keys[44],ConstantsDouble._17);
                pageContext.us().set(keys[45],ConstantsDouble._16_5);
                pageContext.us().set(keys[46],ConstantsDouble._16);
                pageContext.us().set(keys[47],ConstantsDouble._15);
                }

                // SHIPPOWER is (POWERMID minus 50 per planet) times a random factor between 0.91
                // and 1.10. For example, POWERMID 2.1e9 and AVEPLANET 84000 give 2.1e9 - 4.2e6 =
                // 2095800000 before the factor is applied.
                pageContext.us().set(keys[48],Operator.multiplyRef(Operator.minusRef(pageContext.us().get(keys[33]),
                                 Operator.multiplyRef(pageContext.us().get(keys[34]), ConstantsDouble._50)),
                                                  Operator.plusRef(Operator.multiplyRef(Operator.minusRef(Caster.toRef(RandRange.call(pageContext,1D,20D)), ConstantsDouble._10),Caster.toDouble(0.01D)), ConstantsDouble._1)));
                // <cfif>
                if(Operator.compare(pageContext.us().get(keys[48]),0D)<0){
                pageContext.us().set(keys[48],Operator.multiplyRef(pageContext.us().get(keys[48]), ConstantsDouble.__1));
                } // </cfif>
                // <cfloop> amount and power of each chosen ship type
                pageContext.us().set(KeyConstants._I,ConstantsDouble._1);while(Operator.compare(pageContext.us().get(KeyConstants._I),6D)<=0){
                // SHIPID becomes the ship id stored for slot i, and the two lines below use it to
                // look up that ship's power.
                pageContext.us().set(keys[49],Evaluate.call(pageContext,new Object[]{("shipid".concat(Caster.toString(pageContext.us().get(KeyConstants._I))))}));
                // The amount is SHIPPOWER times the slot's share divided by 100, then divided by
                // the ship's power from application.s_getvalue_ship_<id>_power, then truncated.
                // That application variable must exist for every drawn id. For example, 1e9 * 20 /
                // 100 / 5000 = 40000 ships.
                pageContext.setVariable(("shipamount".concat(Caster.toString(pageContext.us().get(KeyConstants._I)))),Caster.toRef(Fix.call(pageContext,Caster.toDoubleValue(Operator.divRef(Operator.divRef(Operator.multiplyRef(pageContext.us().get(keys[48]),Evaluate.call(pageContext,new Object[]{("shippr".concat(Caster.toString(pageContext.us().get(KeyConstants._I))))})), ConstantsDouble._100),Evaluate.call(pageContext,new Object[]{("application.s_getvalue_ship_".concat(Caster.toString(pageContext.us().get(keys[49]))).concat("_power"))}))))));
                // The slot's power is the truncated amount times the per-ship power. It can
                // therefore be slightly below the slot's share of SHIPPOWER: 40000 * 5000 = 2e8.
                pageContext.setVariable(("shippower".concat(Caster.toString(pageContext.us().get(KeyConstants._I)))),Operator.multiplyRef(Evaluate.call(pageContext,new Object[]{("shipamount".concat(Caster.toString(pageContext.us().get(KeyConstants._I))))}),Evaluate.call(pageContext,new Object[]{("application.s_getvalue_ship_".concat(Caster.toString(pageContext.us().get(keys[49]))).concat("_power"))})));
                // </cfloop>
                pageContext.us().set(KeyConstants._I,Operator.plusRef(pageContext.us().get(KeyConstants._I), ConstantsDouble._1));}
                // next update time by server
                if(Operator.compare(pageContext.us().get(keys[27]),0D)==0){
                // The "n" unit adds minutes. Server 0 waits 90 to 240 minutes, server 1 waits 90
                // to 120, and every other server waits 60 to 90 before the user is due again.
                pageContext.us().set(keys[50],DateAdd.call(pageContext,"n",RandRange.call(pageContext,90D,240D),Now.call(pageContext)));
                }
                else if(Operator.compare(pageContext.us().get(keys[27]),1D)==0){
                pageContext.us().set(keys[50],DateAdd.call(pageContext,"n",RandRange.call(pageContext,90D,120D),Now.call(pageContext)));
                }
                else {
                pageContext.us().set(keys[50],DateAdd.call(pageContext,"n",RandRange.call(pageContext,60D,90D),Now.call(pageContext)));
                }
                } // </cfif>
                pageContext.write("\r\n\t\t\t\t");
                // TEMPID holds the row's ID for the statements below, which use it as the
                // where-key in each table.
                pageContext.us().set(keys[51],pageContext.us().get(KeyConstants._ID));
                pageContext.write("\r\n\t\t\t\t");
                // Appends, separated by semicolons, four statements for this user. The first is
                // the userai schedule. The second is the user's power, planet count and
                // lastaccess, set ten days ahead. The third updates the colony row COLID, and the
                // fourth deletes all of the user's rows from ship_user + last digit of id +
                // server. The delete is appended before the inserts that follow, so the batch
                // replaces the old fleet.
                pageContext.us().set(keys[25],Caster.toString(pageContext.us().get(keys[25])).concat(" update userai set nextupdate=".concat(Caster.toString(pageContext.us().get(keys[50]))).concat(", lastupdate=").concat(Caster.toString(Now.call(pageContext))).concat(" where id=").concat(Caster.toString(pageContext.us().get(keys[51]))).concat(";\r\n\t\t\t\t update `user` set shipupdate=shipupdate+1, power=").concat(Caster.toString(pageContext.us().get(keys[33]))).concat(", planetcount=").concat(Caster.toString(pageContext.us().get(keys[34]))).concat(", lastaccess=").concat(Caster.toString(DateAdd.call(pageContext,"d",10D,Now.call(pageContext)))).concat(", planetlost=0 where id=").concat(Caster.toString(pageContext.us().get(keys[51]))).concat(";\r\n\t\t\t\t  update col").concat(Right.call(pageContext,Caster.toString(pageContext.us().get(keys[51])),1D)).concat(Caster.toString(pageContext.us().get(keys[27]))).concat(" set lastdp='2000-01-01',planet=").concat(Caster.toString(pageContext.us().get(keys[34]))).concat(",loyalty=10000,d_rating=").concat(Caster.toString(pageContext.us().get(keys[35]))).concat(" where id=").concat(Caster.toString(pageContext.us().get(keys[29]))).concat(";\r\n\t\t\t\t\t delete from ship_user").concat(Right.call(pageContext,Caster.toString(pageContext.us().get(keys[51])),1D)).concat(Caster.toString(pageContext.us().get(keys[27]))).concat(" where userid=").concat(Caster.toString(pageContext.us().get(keys[51]))).concat(";")));
                pageContext.write("\r\n\t\t\t\t ");
                // <cfloop index="i" from="1" to="6">
                double from=1D;
                double to=6D;
                double step=1D;
                boolean increasing=step>0;
                if(step!=0){
                    // The loop index is written through the variable reference to i, which the
                    // body reads back to build the shipidN, shipamountN and shippowerN names.
                    VariableReference indexRef=VariableInterpreter.getVariableReference(pageContext,"i");
                    indexRef.set(from);
                    double index=from;
                    // Because step is positive, the loop runs while index is at most 6, including
                    // 6.
                    while(increasing?!(index>to):index>=to){
                pageContext.write("\r\n\t\t\t\t \t");
                // Inserts one ship_user row holding user, colony, ship id, amount and power for
                // slot i, into the same table that the delete above cleared.
                pageContext.us().set(keys[25],Caster.toString(pageContext.us().get(keys[25])).concat(" insert into ship_user".concat(Right.call(pageContext,Caster.toString(pageContext.us().get(keys[51])),1D)).concat(Caster.toString(pageContext.us().get(keys[27]))).concat(" (userid,col,type,amount,power) values (").concat(Caster.toString(pageContext.us().get(keys[51]))).concat(", ").concat(Caster.toString(pageContext.us().get(keys[29]))).concat(", ").concat(Caster.toString(Evaluate.call(pageContext,new Object[]{("shipid".concat(Caster.toString(pageContext.us().get(KeyConstants._I))))}))).concat(", ").concat(Caster.toString(Evaluate.call(pageContext,new Object[]{("shipamount".concat(Caster.toString(pageContext.us().get(KeyConstants._I))))}))).concat(", ").concat(Caster.toString(Evaluate.call(pageContext,new Object[]{("shippower".concat(Caster.toString(pageContext.us().get(KeyConstants._I))))}))).concat(" );")));
                pageContext.write("\r\n\t\t\t\t");
                // </cfloop>
                indexRef.set(index+=step);
                    }
                }
                pageContext.write("\r\n\r\n\t\t\t");
                        }
                    }
                    finally {
                        // The restore steps run even when a row throws. They put u back on its
                        // saved row, take it off the variable lookup and return the iterator for
                        // reuse.
                        uQuery.go(savedRow,pageId);
                        pageContext.us().removeQuery();
                        NumberIterator.release(rowIterator);
                    }
                }
                pageContext.write("\r\n\r\n\t\t\t");
                // <cfif> run the collected statements
                if(Operator.compare(Len.call(pageContext,pageContext.us().get(keys[25])),0D)>0){
                pageContext.write("\r\n\t\t\t\t");
                // <cfquery>
                pageContext.outputStart();
                try {
                Query queryTag = (Query) ((PageContextImpl)pageContext).use(
                            "lucee.runtime.tag.Query"
                            ,"cfquery",0,"/var/www/html/ucc/s_/s_cal_ai_run.cfm:220");
                try{
                    queryTag.hasBody(true);
                    queryTag.setDatasource(pageContext.us().get(keys[26]));
                    int queryStart=queryTag.doStartTag();
                    if(queryStart!=Tag.SKIP_BODY){
                        pageContext.initBody(queryTag,queryStart);
                        try{
                            do{
                            // The whole collected text is the query body, so every row's
                            // statements reach the datasource in one request, separated by
                            // semicolons.
                            pageContext.write(Caster.toString(pageContext.us().get(keys[25])));
                            }while(queryTag.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
                        }catch(Throwable queryError){
                            queryTag.doCatch(queryError);
                        }
                        finally{
                            if(queryStart!=Tag.EVAL_BODY_INCLUDE) pageContext.popBody();
                            queryTag.doFinally();
                        }
                    }
                    if(queryTag.doEndTag()==Tag.SKIP_PAGE) throw Abort.newInstance(Abort.SCOPE_PAGE);
                }finally{
                    ((PageContextImpl)pageContext).reuse(queryTag);
                }
                }finally {
                    pageContext.outputEnd();
                }
                // </cfquery>
                pageContext.write("\r\n\t\t\t");
                } // </cfif>
                pageContext.write("\r\n\r\n\r\n\t");
                // <cfif>
                if(ParameterExists.call(pageContext,"U.RECORDCOUNT")){
                pageContext.write("\r\n\t\t");
                // <cfoutput>
                pageContext.outputStart();
                try{
                    pageContext.write("[");
                    // Prints the number of rows processed this run, between 0 and 50.
                    pageContext.write(Caster.toString(VariableUtilImpl.recordcount(pageContext,pageContext.us().getCollection(KeyConstants._U))));
                    pageContext.write("] records refreshed ");
                    // <cfif> reload the page while rows were processed
                    if(Operator.compare(VariableUtilImpl.recordcount(pageContext,pageContext.us().getCollection(KeyConstants._U)),0D)>0){
                    pageContext.write("<SCRIPT LANGUAGE=\"JavaScript\">setTimeout('location.href=\"");
                    pageContext.write(Caster.toString(pageContext.us().get(KeyConstants._FILENAME)));
                    pageContext.write("?");
                    // The query suffix is the last four characters of a random 1..100000, built in
                    // the same way as RANURL.
                    pageContext.write(Right.call(pageContext,Caster.toString(Caster.toRef(RandRange.call(pageContext,1D,100000D))),4D));
                    pageContext.write("\"',2000);");
                    } // </cfif>
                    pageContext.write("</SCRIPT>");
                }finally{
                    pageContext.outputEnd();
                }
                // </cfoutput>
                pageContext.write("\r\n\t");
                } // </cfif>
                // <cfelse>
                else {
                pageContext.write("\r\n\t\t");
                // <cfoutput>
                pageContext.outputStart();
                try{
                    // Printed only when U.RECORDCOUNT does not exist.
                    pageContext.write("[Nothing]");
                }finally{
                    pageContext.outputEnd();
                }
                // </cfoutput>
                pageContext.write("\r\n\t");
                }
                pageContext.write("\r\n");
                } // </cfif>
                pageContext.write("\r\n");
                // The page produces no return value; its results are the written output and the
                // executed queries.
                return null;
            }
            /**
             * The page declares no UDFs, so any call through here returns null.
             */
            public final Object udfCall(PageContext pageContext ,UDF udf, int index) throws Throwable {
            return null;
            }
            /**
             * No threads are declared on this page, so this hook does nothing.
             */
            public final void threadCall(PageContext pageContext, int threadIndex) throws Throwable {
            }
            /**
             * There are no function arguments with defaults, so the runtime's fallback value is
             * returned unchanged.
             */
            public final Object udfDefaultValue(PageContext pageContext, int functionIndex, int argumentIndex, Object defaultValue) {
                        return defaultValue;
            }
            private final void initKeys(){
                // call() uses these keys by array position. Inserting, removing or reordering an
                // entry shifts every later keys[n] and silently changes which variable each
                // statement reads or writes.
                this.keys=new Collection.Key[]{
                    KeyImpl.intern("APPLICATIONNAME"),
                    KeyImpl.intern("TEMP_SERVERSTARTFLAG"),
                    KeyImpl.intern("SERVERSTARTFLAG"),
                    KeyImpl.intern("RANURL"),
                    KeyImpl.intern("TEMPRACE"),
                    KeyImpl.intern("PLANETTYPE"),
                    KeyImpl.intern("SHIPLIST1A"),
                    KeyImpl.intern("SHIPLIST1B"),
                    KeyImpl.intern("SHIPLIST2A"),
                    KeyImpl.intern("SHIPLIST2B"),
                    KeyImpl.intern("SHIPLIST3A"),
                    KeyImpl.intern("SHIPLIST3B"),
                    KeyImpl.intern("SHIPLIST4A"),
                    KeyImpl.intern("SHIPLIST4B"),
                    KeyImpl.intern("SHIPLIST5A"),
                    KeyImpl.intern("SHIPLIST5B"),
                    KeyImpl.intern("SHIPLIST6A"),
                    KeyImpl.intern("SHIPLIST6B"),
                    KeyImpl.intern("SHIPLIST7A"),
                    KeyImpl.intern("SHIPLIST7B"),
                    KeyImpl.intern("SHIPLIST8A"),
                    KeyImpl.intern("SHIPLIST8B"),
                    KeyImpl.intern("SHIPLIST9A"),
                    KeyImpl.intern("SHIPLIST9B"),
                    KeyImpl.intern("ROWPROCESS"),
                    KeyImpl.intern("DOQUERY"),
                    KeyImpl.intern("DS"),
                    KeyImpl.intern("ESERV"),
                    KeyImpl.intern("U2"),
                    KeyImpl.intern("COLID"),
                    KeyImpl.intern("POWER"),
                    KeyImpl.intern("PLANETDEFA"),
                    KeyImpl.intern("PLANETDEFB"),
                    KeyImpl.intern("POWERMID"),
                    KeyImpl.intern("AVEPLANET"),
                    KeyImpl.intern("PLANETDEF"),
                    KeyImpl.intern("PLANETCOUNT"),
                    KeyImpl.intern("SHIPLISTA"),
                    KeyImpl.intern("SHIPLISTB"),
                    KeyImpl.intern("SHIPBUILD"),
                    KeyImpl.intern("TEMPR"),
                    KeyImpl.intern("TEMP1"),
                    KeyImpl.intern("SHIPPR1"),
                    KeyImpl.intern("SHIPPR2"),
                    KeyImpl.intern("SHIPPR3"),
                    KeyImpl.intern("SHIPPR4"),
                    KeyImpl.intern("SHIPPR5"),
                    KeyImpl.intern("SHIPPR6"),
                    KeyImpl.intern("SHIPPOWER"),
                    KeyImpl.intern("SHIPID"),
                    KeyImpl.intern("TEMPNEXTUPDATE"),
                    KeyImpl.intern("TEMPID")
                };
            }

        }
