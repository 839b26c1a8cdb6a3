/*
 * Parses XML streams into lists of beans with a pull parser: getInfo collects one AgreementEntity
 * per agreement element, and getNewsInfo collects one AddressEntity per person element. Both run
 * the same loop. A start tag for the record element creates a bean, start tags of known child
 * elements copy their text into it while a record is open, and the record's end tag adds the bean
 * to the list. An exception during the walk stops parsing and returns the records finished so far;
 * only input setup errors reach the caller.
 */
package com.garnevel.address.publics.utils;

import android.util.Xml;

import com.garnevel.address.bean.AddressEntity;
import com.garnevel.address.bean.AgreementEntity;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class XmlParser {

    public static List<AgreementEntity> getInfo(InputStream in) throws XmlPullParserException {
        AgreementEntity entity = null;
        List<AgreementEntity> infos = null;
        XmlPullParser pullParser = Xml.newPullParser();
        // A setInput failure is thrown to the caller as XmlPullParserException, unlike errors
        // raised inside the loop.
        pullParser.setInput(in, "UTF-8");
        int eventType = pullParser.getEventType();
        while (eventType != XmlPullParser.END_DOCUMENT) {
            try {
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        // The first event is START_DOCUMENT, so the list is created on the first
                        // pass, and a document with no agreements yields an empty list.
                        infos = new ArrayList<>();
                        break;
                    case XmlPullParser.START_TAG:
                        String pullName = pullParser.getName();
                        if ("agreement".equals(pullName)) {
                            entity = new AgreementEntity();
                            // The id is the value of the first attribute by position, whatever its
                            // name, so <agreement id="3"> gives "3". An agreement with no
                            // attributes makes this call throw, which ends parsing.
                            entity.setId(pullParser.getAttributeValue(0));
                        }

                        // Child tags outside an open agreement are ignored, because entity is null
                        // between records.
                        if (entity != null) {
                            if ("user".equals(pullName)) {
                                // nextText reads the element's text and leaves the parser on that
                                // element's end tag. The following next() then moves past it, so
                                // child end tags never reach the END_TAG case. A child holding
                                // nested elements makes nextText throw, which stops parsing.
                                String user = pullParser.nextText();
                                entity.setUser(user);
                            } else if ("policy".equals(pullName)) {
                                String policy = pullParser.nextText();
                                entity.setPolicy(policy);
                            } else if ("paymoney".equals(pullName)) {
                                String paymoney = pullParser.nextText();
                                entity.setPaymoney(paymoney);
                            }else if ("vipmoney".equals(pullName)) {
                                String vipmoney = pullParser.nextText();
                                entity.setVipmoney(vipmoney);
                            }else if ("rewardmoney".equals(pullName)) {
                                String rewardmoney = pullParser.nextText();
                                entity.setRewardmoney(rewardmoney);
                            } else if ("mindmoney".equals(pullName)) {
                                String mindmoney = pullParser.nextText();
                                entity.setMindmoney(mindmoney);
                            }else if ("unloadmoney".equals(pullName)) {
                                String unloadmoney = pullParser.nextText();
                                entity.setUnloadmoney(unloadmoney);
                            }
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        pullName = pullParser.getName();
                        if ("agreement".equals(pullName)) {
                            // A bean is added only at its closing agreement tag, so a record cut
                            // short by an error is not included.
                            infos.add(entity);
                            entity = null;
                        }

                        break;
                    default:
                        break;
                }

                eventType = pullParser.next();
            } catch (Exception e) {
                e.printStackTrace();
                // Breaking out here returns the partial list instead of passing the error on.
                break;
            }
        }
        return infos;
    }

    public static List<AddressEntity> getNewsInfo(InputStream in) throws XmlPullParserException {
        AddressEntity entity = null;
        List<AddressEntity> infos = null;
        XmlPullParser pullParser = Xml.newPullParser();
        pullParser.setInput(in, "UTF-8");
        int eventType = pullParser.getEventType();
        while (eventType != XmlPullParser.END_DOCUMENT) {
            try {
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        infos = new ArrayList<>();
                        break;
                    case XmlPullParser.START_TAG:
                        String pullName = pullParser.getName();
                        if ("person".equals(pullName)) {
                            entity = new AddressEntity();
                            // As in getInfo, the id is the first attribute's value, so <person
                            // id="7"> gives "7".
                            entity.setId(pullParser.getAttributeValue(0));
                        }

                        if (entity != null) {
                            if ("update".equals(pullName)) {
                                String name = pullParser.nextText();
                                entity.setUpdate(name);
                            } else if ("code".equals(pullName)) {
                                String code = pullParser.nextText();
                                // A code that is not an integer, such as "1.2", throws
                                // NumberFormatException. It is caught below, so the current person
                                // and all later ones are dropped.
                                entity.setCode(Integer.parseInt(code));
                            } else if ("version".equals(pullName)) {
                                String version = pullParser.nextText();
                                entity.setVersion(version);
                            } else if ("message".equals(pullName)) {
                                String message = pullParser.nextText();
                                entity.setMessage(message);
                            } else if ("url".equals(pullName)) {
                                String url = pullParser.nextText();
                                entity.setUrl(url);
                            } else if ("moneystate".equals(pullName)) {
                                String moneystate = pullParser.nextText();
                                entity.setMoneystate(moneystate);
                            }else if ("paystate".equals(pullName)) {
                                String paystate = pullParser.nextText();
                                entity.setPaystate(paystate);
                            }
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        pullName = pullParser.getName();
                        if ("person".equals(pullName)) {
                            // Each person is added when its end tag is reached, then entity is
                            // reset so that child tags between records are skipped.
                            infos.add(entity);
                            entity = null;
                        }

                        break;
                    default:
                        break;
                }

                eventType = pullParser.next();
            } catch (Exception e) {
                e.printStackTrace();
                break;
            }
        }
        return infos;
    }
}
