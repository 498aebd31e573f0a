// The community topic editor (DeskCommunityNewTopicActivity): its content, typed in the page's editable div.
function getContentToSend() {
    AddEditTopicJsInterface.setContentToSend(document.getElementById('content').innerHTML);
}

function getTypedContent() {
    AddEditTopicJsInterface.setTypedContent(document.getElementById('content').innerHTML);
}

function setContent(content) {
    document.getElementById('content').innerHTML = content;
}
