/*
 * Parses each XML response from MoreAppsFragment's request chain into AppEntry objects. It uses
 * the fragment's loadStage to choose which AppUtils list to fill, then asks the fragment to load
 * the next URL. Stage 0 fills moreApps and requests moreAppsUrl, and stage 1 fills secondBatch and
 * requests updateUrl. Stage 2 fills thirdBatch, shows secondBatch in a two-column grid and hides
 * the progress bar.
 */
package com.evrorex.aquariumphotoframes.screens;

import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.android.volley.Response;
import com.evrorex.aquariumphotoframes.Utility.AppUtils;
import com.evrorex.aquariumphotoframes.model.AppEntry;

import java.io.StringReader;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

class AppsResponseListener implements Response.Listener<String>
{

    final MoreAppsFragment owner;


    AppsResponseListener(MoreAppsFragment moreAppsFragment)
    {

        this.owner = moreAppsFragment;
    }


    @Override
    public void onResponse(String response)
    {
        try
        {

            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            // Entity references are left unexpanded while the response text is parsed.
            dbf.setExpandEntityReferences(false);
            DocumentBuilder db = dbf.newDocumentBuilder();
            InputSource is = new InputSource();
            is.setCharacterStream(new StringReader(response));
            Document doc = db.parse(is);
            // Every "app" element in the document, at any depth, becomes one entry.
            NodeList nodes = doc.getElementsByTagName("app");


            ArrayList<AppEntry> newApps = new ArrayList<AppEntry>();


            newApps.clear();
            for (int i = 0; i < nodes.getLength(); i++)
            {


                Element element = (Element) nodes.item(i);

                AppEntry newApp = new AppEntry();
                // getXmlText throws when a child tag is missing or empty, and the catch below then
                // ends the chain.
                newApp.setAppName(MoreAppsFragment.getXmlText("name", element));
                newApp.setLink(MoreAppsFragment.getXmlText("url", element));
                newApp.setIconUrl(MoreAppsFragment.getXmlText("image", element));
                newApps.add(newApp);
            }

            // each stage loads the next list until all three are in
            switch (owner.loadStage)
            {

                case 0:



                        AppUtils.moreApps.clear();
                    ArrayList<AppEntry> filteredApps= MoreAppsFragment.filterNewApps(newApps);

                    // The filtered list is used only if at least 4 entries remain. For example, 6
                    // entries with 3 installed leave 3, so all 6 are kept unfiltered.
                    if(filteredApps.size()>=4)
                    {
                        AppUtils.moreApps.addAll(filteredApps);

                    }
                    else
                    {
                        AppUtils.moreApps.addAll(newApps);

                    }





                    // The stage is advanced before the next request so that its response lands in
                    // the next case.
                    owner.loadStage = 1;
                    owner.loadUrl(MoreAppsFragment.moreAppsUrl);
                    break;


                case 1:
                    AppUtils.secondBatch.clear();
                    AppUtils.secondBatch.addAll(MoreAppsFragment.filterNewApps(newApps));


                    owner.loadStage = 2;
                    owner.loadUrl(MoreAppsFragment.updateUrl);
                    break;

                case 2:
                    AppUtils.thirdBatch.clear();
                    AppUtils.thirdBatch.addAll(MoreAppsFragment.filterNewApps(newApps));



                    owner.layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                    owner.recyclerView.setLayoutManager(owner.layoutManager);

                    // Built over secondBatch and sized with the fragment's static screen width and
                    // height.
                    MoreAppsFragment.MoreAppsAdapter  adapter = owner.new MoreAppsAdapter(owner.getActivity(), AppUtils.secondBatch, owner.screenWidth, owner.screenHeight);
                    owner.recyclerView.setAdapter(adapter);

                    // The progress bar is hidden here, or when a stage fails.
                    owner.progressBar.setVisibility(View.GONE);

                    break;


            }

        }
        catch (Exception e)
        {
            // Any parse or filter failure stops the chain at this stage and hides the progress
            // bar. Lists filled by earlier stages keep their contents.
            e.printStackTrace();
            owner.progressBar.setVisibility(View.GONE);
        }

    }
}
