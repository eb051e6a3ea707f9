/*
 * Opens a chat for the ConversationInfo passed in the intent extra "conversationInfo", shows the
 * friend's name as the title, and hosts a ChatFragment that receives the same object as an
 * argument. Tapping the title opens a bottom-sheet profile for the friend's id. Both the system
 * back action and the toolbar back icon call chatFragment.readAll().
 */
package com.app.gydoapp.activities;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;

import com.app.gydo.R;
import com.app.gydo.databinding.ActivitySupportBinding;
import com.app.gydoapp.fragment.BottomsheetUserProfileFragment;
import com.app.gydoapp.fragment.ChatFragment;
import com.app.gydoapp.model.ConversationInfo;

public class ChatActivity extends AppBaseActivity {

    ActivitySupportBinding binding;
    ChatFragment chatFragment;

    public static int CHAT_REQUEST_CODE = 1001;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_support);
        // The extra must be present, since its friend name is read right away.
        ConversationInfo conversationInfo = (ConversationInfo)getIntent().getSerializableExtra("conversationInfo");
        binding.txtTitle.setText(conversationInfo.getFriend_name());
        binding.txtTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              BottomsheetUserProfileFragment frag = BottomsheetUserProfileFragment.newInstance(conversationInfo.getFriend_id());
              frag.show(getSupportFragmentManager(),"BottomsheetUserProfileFragment");

            }
        });
        chatFragment = ChatFragment.newInstance();
        Bundle bundle = new Bundle();
        bundle.putSerializable("conversationInfo",conversationInfo);
        chatFragment.setArguments(bundle);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // replace puts the chat fragment into the container, removing any fragment already there.
        fragmentTransaction.replace(R.id.container_layout,chatFragment);
        fragmentTransaction.commit();

        binding.backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so this method does not finish the activity itself;
        // leaving relies on readAll.
        chatFragment.readAll();
    }
}
